/*
 * Passes the request straight to the repository and returns its result with no extra logic.
 */
package app.torvavex.domain

import app.resources7.TorvaVexRequest
import garnorel.TorvaVexRepository
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexDto

class GetTorvaVexUseCase(
    private val repository: TorvaVexRepository,
) {
    suspend fun execute(request: TorvaVexRequest): TorvaVexDto {
        return repository.getTorvaVex(request)
    }
}
