/*
 * Loads nearby results for each position where the camera comes to rest, debounced, and cancels
 * any earlier request still in flight. Each idle calls getNearby, which waits on the IO dispatcher
 * before searching, so a newer camera move cancels the pending job during its delay. The two
 * location fields record the last completed search. A result near the previously loaded location
 * has its fourth field cleared before it is published to nearbyResponseDto.
 */
package app.map

import app.flow.CoroutineDispatcherProvider
import com.zalrerex.cartographer.LatLng
import app.location.SessionStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import camera.CameraIdleInfo
import nearby.repository.NearbyResponseDto
import nearby.viewmodel.AbstractNearbyViewModel
import nearby.usecase.SearchMapNearby

internal class MapNearbyLocationsViewModel(
    searchMapNearby: SearchMapNearby,
    private val getLocationsDistance: SessionStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : AbstractNearbyViewModel(searchMapNearby, coroutineDispatcherProvider) {
    companion object {
        const val apiCallDebounceDuration = 500L // ms
    }

    private var lastLoadedLocation: LatLng? = null
    private var lastRequestedLocation: LatLng? = null

    override fun cameraIdledTo(cameraTarget: CameraIdleInfo) {
        getNearby(cameraTarget)
    }

    private fun getNearby(target: CameraIdleInfo) {
        // A repeat idle at the last searched location is ignored; this field is set only after a
        // successful search, so failed ones can be retried.
        if (lastRequestedLocation == target.location) return

        currentApiJob?.cancel()

        currentApiJob = launch {
            withContext(ioDispatcher()) {
                runCatching {
                    delay(apiCallDebounceDuration)
                    val response = searchMapNearby.execute(target)
                    lastRequestedLocation = target.location
                    nearbyResponseDto.value = filterNearbyResponse(response, target.location)
                    lastLoadedLocation = target.location
                }.onFailure { it.printStackTrace() }
            }
        }
    }

    // Within 100 of the last loaded location, the response is kept with its fourth field cleared.
    private fun filterNearbyResponse(dto: NearbyResponseDto, lng: LatLng): NearbyResponseDto {
        // With no previous load, the full response is published.
        val lastLoaded = lastLoadedLocation ?: return dto
        return if (getLocationsDistance.execute(lng, lastLoaded) > 100f) {
            dto
        } else {
            dto.copy(dto.component1(), dto.component2(), dto.component3(), null)
        }
    }
}
