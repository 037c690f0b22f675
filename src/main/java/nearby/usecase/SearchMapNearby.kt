package nearby.usecase

import camera.CameraIdleInfo
import nearby.repository.NearbyResponseDto

/** Searches what is near the spot the camera rests on. */
interface SearchMapNearby {
    suspend fun execute(request: CameraIdleInfo): NearbyResponseDto
}
