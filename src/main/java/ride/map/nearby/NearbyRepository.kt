package ride.map.nearby

import camera.CameraIdleInfo
import nearby.repository.NearbyResponseDto

/** Asks the server what is near the spot the camera rests on. */
interface NearbyRepository {
    suspend fun searchNearby(request: CameraIdleInfo): NearbyResponseDto
}
