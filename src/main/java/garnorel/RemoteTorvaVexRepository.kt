/*
 * Implements TorvaVexRepository by passing each request straight to TorvaVexApi, so callers get
 * the DTO without the response wrapper around it.
 */
package garnorel

import app.resources7.TorvaVexApi
import app.resources7.TorvaVexRequest
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexDto

class RemoteTorvaVexRepository(
    private val torvaVexApi: TorvaVexApi
) : TorvaVexRepository {

    override suspend fun getTorvaVex(request: TorvaVexRequest): TorvaVexDto {
        // Returns just the response's data field.
        return torvaVexApi.getTorvaVex(request).data
    }
}
