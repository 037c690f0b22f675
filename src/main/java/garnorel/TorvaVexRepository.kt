/*
 * Fetches a TorvaVexDto for a TorvaVexRequest, suspending until it arrives.
 */
package garnorel

import app.resources7.TorvaVexRequest
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexDto

interface TorvaVexRepository {
    suspend fun getTorvaVex(request: TorvaVexRequest): TorvaVexDto
}
