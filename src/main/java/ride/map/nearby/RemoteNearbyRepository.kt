/*
 * Turns a camera-idle event into a nearby search, sending the camera's latitude, longitude and
 * zoom plus a fixed radius to the API and returning its data payload.
 */
package ride.map.nearby

import camera.CameraIdleInfo
import nearby.repository.NearbyResponseDto

class RemoteNearbyRepository(private val api: NearbyApi) : NearbyRepository{
    override suspend fun searchNearby(request: CameraIdleInfo): NearbyResponseDto {
        return api.searchNearby(
            lat = request.location.latitude,
            lng = request.location.longitude,
            radius = MAP_SEARCH_RESULT_RADIUS,
            mapZoom = request.zoomLevel
        ).data
    }

    private companion object {
        const val MAP_SEARCH_RESULT_RADIUS = 5000
    }
}
