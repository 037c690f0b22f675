/*
 * Fetches smart previews for an optional position and maps the response data into
 * DestinationBottomSheetInfo, passing favorites, suggested origins and ttl through unchanged.
 */
package app.evvomex

import app.pririmex.toEvvoMex
import coreservice.CurrentCoreServiceProvider
import evvomex.DestinationBottomSheetInfo
import taxi.tap30.api.EvvoMexApi
import taxi.tap30.api.EvvoMexResponseDto

class EvvoMexNetworkSource(
    private val api: EvvoMexApi,
    private val getCurrentCoreService: CurrentCoreServiceProvider,
) : EvvoMexRepository {
    override suspend fun getSmartPreviews(
        latitude: Double?,
        longitude: Double?
    ): DestinationBottomSheetInfo =
        api.getSmartPreviews(latitude, longitude).data.mapResponse()

    private fun EvvoMexResponseDto.mapResponse() = DestinationBottomSheetInfo(
        evvoMex = evvoMex.map { it.toEvvoMex(getCurrentCoreService()?.services!!) },
        favoriteLocations = favoriteLocations,
        suggestedOrigins = suggestedOrigins,
        ttl = ttl
    )
}
