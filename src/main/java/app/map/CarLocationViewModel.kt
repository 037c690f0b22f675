/*
 * Holds nearby-driver positions and per-service map car icon URLs for the map. On create it starts
 * collecting drivers from the nearby repository into carLocations, then builds the icon list into
 * state from the current core service.
 */
package app.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.flow.CoroutineDispatcherProvider
import app.fenbenix.InitialStateViewModel
import com.zalrerex.cartographer.LatLng
import coreservice.CurrentCoreServiceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nearby.NearbyRepository
import nearby.repository.NearbyDriver

class CarLocationViewModel(
    private val nearbyDataStore: NearbyRepository,
    private val getCurrentCoreService: CurrentCoreServiceProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : InitialStateViewModel<CarLocationViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    /**
     * Stores the latest camera position in a StateFlow that starts at null.
     */
    fun updateCameraLocation(location: LatLng) {
        cameraLocation.value = location
    }

    private val cameraLocation = MutableStateFlow<LatLng?>(null)

    private val _carLocations = MutableLiveData<List<NearbyDriver>>()
    internal val carLocations: LiveData<List<NearbyDriver>> = _carLocations

    fun observeCameraForCars() {
        launch {
            // Each emitted list replaces the previous LiveData value as a whole.
            nearbyDataStore.nearbyDrivers().collect {
                _carLocations.value = it
            }
        }
    }

    fun loadServiceIcons() {
        applyState {
            // A null core service or a null services map gives an empty icon list.
            val services = getCurrentCoreService()?.services
            val list =
                services?.map { entry -> ServiceCategoryIcons(entry.key, entry.value.mapCarIconUrl, entry.value.iconUrl) }
                    ?: emptyList()
            copy(list)
        }
    }

    override fun onCreate() {
        super.onCreate()

        observeCameraForCars()
        loadServiceIcons()
    }

    data class State(
        val iconUrls: List<ServiceCategoryIcons> = emptyList()
    ) {
        /**
         * Groups the entries by category and keeps the first entry's car icon, so two "A" entries
         * with u1 then u2 map "A" to u1.
         */
        val serviceIcons = iconUrls.groupBy { it.categoryType }.mapValues { it.value.firstOrNull()?.mapCarIconUrl }
    }

    data class ServiceCategoryIcons(
        val categoryType: String,
        val mapCarIconUrl: String,
        val iconUrl: String
    )

    companion object {
        const val CameraDebounceDelay = 800L
    }
}
