/*
 * Searches for nearby results at the camera's idle position, stores them in a second repository,
 * and returns the same response.
 */
package ride.nearby

import camera.CameraIdleInfo
import nearby.NearbyRepository
import nearby.repository.NearbyResponseDto
import nearby.usecase.SearchMapNearby

class SearchMapNearbyImpl(
    private val nearbyRepository: ride.map.nearby.NearbyRepository,
    private val nearbyDataStore: NearbyRepository
) : SearchMapNearby {

    override suspend fun execute(request: CameraIdleInfo): NearbyResponseDto {
        val nearby = nearbyRepository.searchNearby(request)
        // If searchNearby throws, this update is skipped and the exception propagates to the
        // caller.
        nearbyDataStore.nearbyUpdated(nearby)
        return nearby
    }
}
