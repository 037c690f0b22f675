/*
 * Wraps a map controller as the home screen's view model, whose screen state starts at
 * SelectOrigin and whose map-ready flag starts false. Every MapController call is passed straight
 * to the injected controller, so this class and that controller share one map and one event
 * stream. On creation it keeps listening to the config repository's map config flow and
 * republishes each value through a LiveData for the UI. The boolean init flow is separate state
 * that callers set and observe.
 */
package taxi.tap30.passenger.feature.home.map

import android.graphics.Point
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.util.DispatcherProviders
import app.flow.CoroutineDispatcherProvider
import app.map.api.BaseMap
import app.map.overlay.DelegatingOverlay
import app.fenbenix.InitialStateViewModel
import com.zalrerex.cartographer.CameraMoveReason
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import map.MapController
import passenger.api.AppConfigApi
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.MapConfig

class HomeMapState(
    private val mapMovementManager: MapController,
    private val appRepository: AppConfigApi,
    dispatcherProvider: CoroutineDispatcherProvider = DispatcherProviders.coroutineDispatcherProvider()
) : InitialStateViewModel<HomeMapState.HomeMapScreen>(
    initialState = HomeMapScreen.SelectOrigin,
    dispatcherProvider = dispatcherProvider
), MapController {
    /**
     * A StateFlow drops a value equal to the current one, so calling this twice with true notifies
     * collectors only once.
     */
    fun setMapStatus(status: Boolean) {
        mutableInitFlow.value = status
    }

    /**
     * Declared below setMapStatus but set up during construction, so the flow exists before any
     * call can reach it.
     */
    private val mutableInitFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val initFlow: StateFlow<Boolean> = mutableInitFlow
    /**
     * Holds no value until the first config arrives from the collection started in onCreate, so
     * observers get nothing before then.
     */
    val mapConfig: MutableLiveData<MapConfig> = MutableLiveData()

    /**
     * Possible values of the screen state held by the base view model.
     */
    enum class HomeMapScreen {
        PrebookBrateNor,
        SelectOrigin,
        SelectDestination,
        AddDestination,
        TorvaVex,
        Search,
        PickupSuggestion,
        DestinationSuggestion,
        TorveVik,
        SelectFavoriteLocation
    }

    override fun onCreate() {
        super.onCreate()
        // The collection runs until the repository flow completes or the view model's scope is
        // cancelled.
        launch {
            withContext(ioDispatcher()) {
                // Any exception from the flow or from posting a value ends the collection quietly,
                // and mapConfig keeps the last value it was given.
                runCatching {
                    appRepository.mapConfigFlow.collect {
                        // Each value is switched back to the UI dispatcher because
                        // LiveData.setValue must run on the main thread.
                        withContext(uiDispatcher()) {
                            mapConfig.value = it
                        }
                    }
                }

            }
        }
    }

    /**
     * Every override from here on forwards its arguments and result to mapMovementManager without
     * any logic of its own.
     */
    override fun getCameraIdled(): LiveData<CameraPosition> = mapMovementManager.cameraIdled
    override fun getMapIdled(): LiveData<CameraMoveReason> = mapMovementManager.mapIdled
    override fun getMapMoveCancelled(): LiveData<CameraMoveReason> = mapMovementManager.mapMoveCancelled
    override fun getMapMoveStarted(): LiveData<CameraMoveReason> = mapMovementManager.mapMoveStarted
    override fun getMapTappedEvents(): LiveData<LatLng> = mapMovementManager.mapTappedEvents
    override fun getMapTouchEvents(): LiveData<Boolean> = mapMovementManager.mapTouchEvents
    override fun getOnAttachmentClicked(): LiveData<DelegatingOverlay<*>> = mapMovementManager.onAttachmentClicked
    override fun getOnMapMoved(): LiveData<CameraMoveReason> = mapMovementManager.onMapMoved
    override fun getScreenMapTouchVisibility(): LiveData<Boolean> = mapMovementManager.screenMapTouchVisibility
    override fun isMapFixed(): Boolean = mapMovementManager.isMapFixed()

    override fun applyOnMap(action: BaseMap.() -> Unit) {
        mapMovementManager.applyOnMap(action)
    }

    override fun attachTo(mapFragment: MapFragment, viewLifecycleOwner: LifecycleOwner) {
        mapMovementManager.attachTo(mapFragment, viewLifecycleOwner)
    }

    override suspend fun coordinatesToScreen(lng: LatLng): Point {
        return mapMovementManager.coordinatesToScreen(lng)
    }

    override fun currentLocation(): LatLng {
        return mapMovementManager.currentLocation()
    }

    override fun currentPosition(): CameraPosition {
        return mapMovementManager.currentPosition()
    }

    override fun debouncedVisibilityFlow(debounceMillis: Long, delayMillis: Long): Flow<Boolean> {
        return mapMovementManager.debouncedVisibilityFlow(debounceMillis, delayMillis)
    }

    override fun detach() {
        return mapMovementManager.detach()
    }

    override fun mapMovementsLiveData(): LiveData<CameraPosition> {
        return mapMovementManager.mapMovementsLiveData()
    }

    override fun mapTouchChanged(isTouching: Boolean) {
        return mapMovementManager.mapTouchChanged(isTouching)
    }

    override fun onCameraIdled(cameraPosition: CameraPosition) {
        return mapMovementManager.onCameraIdled(cameraPosition)
    }

    override fun onCameraMoved(cameraPosition: CameraPosition) {
        return mapMovementManager.onCameraMoved(cameraPosition)
    }

    override suspend fun screenLocationToCoordinates(point: Point): Coordinates {
        return mapMovementManager.screenLocationToCoordinates(point)
    }

    override suspend fun screenLocationToCoordinates(view: View): Coordinates {
        return mapMovementManager.screenLocationToCoordinates(view)
    }
}
