/*
 * Bridges a map fragment's callbacks into LiveData and flows, and runs map operations queued from
 * elsewhere once the map is ready. Queued actions and the suspending projection calls need
 * attachTo first: applyOnMap only hands the block to the actions event, and the observer set up in
 * attachTo runs it inside onInitialized. Camera callbacks go through onCameraMoved, which keeps
 * the data store, a StateFlow and a LiveData in step, so currentPosition can be read without the
 * map. Touch changes feed a replaying SharedFlow that debouncedVisibilityFlow turns into a delayed
 * show/hide signal.
 */
package app.home.mapoverlay

import android.graphics.Point
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.map.api.BaseMap
import app.map.overlay.DelegatingOverlay
import app.util2.getLocationOnScreen as locationOnScreen
import com.zalrerex.cartographer.CameraMoveReason
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import map.MapController
import mapdata.RequestMapDataStore
import sms.SingleLiveEvent
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLocation

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class CoroutineMapMovementManager(
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val requestMapDataStore: RequestMapDataStore
) : MapController {

    /**
     * Holds the latest map operation for the observer registered in attachTo.
     */
    private val actions = SingleLiveEvent<BaseMap.() -> Unit>()

    override fun applyOnMap(action: BaseMap.() -> Unit) {
        actions.value = action
    }

    override fun attachTo(mapFragment: MapFragment, viewLifecycleOwner: LifecycleOwner) {
        // Listeners are registered once the map is initialized; each map callback is forwarded to
        // the matching handler below, and the move and idle handlers read the map's cameraPosition
        // at the time of the event.
        mapFragment.onInitialized {
            val requireContext = mapFragment.requireContext()
            setMyLocationButtonEnabled(requireContext, true)
            addOnMoveChangedListener { notifyCameraMoved(it, cameraPosition) }
            addOnClickListener { _mapTappedEvents.value = it }
            addOnCameraMoveCancelledListener { mapMoveCancelled(it) }
            addOnCameraMoveStartedListener { mapMoveStarted(it) }
            addOnIdleListener { mapIdled(it, cameraPosition) }
            addOnAttachmentClickedListener { onAttachmentClicked(it) }
        }
        // Each delivered action also waits for onInitialized, and LiveData stops delivering to
        // this observer once the view lifecycle is destroyed.
        actions.observe(viewLifecycleOwner) { action -> mapFragment.onInitialized { action?.invoke(this) } }
    }

    /**
     * Suspends until the attached map runs the queued block, then returns the projected point;
     * with no attached observer the caller stays suspended.
     */
    override suspend fun coordinatesToScreen(lng: LatLng): Point = suspendCoroutine { continuation ->
        applyOnMap {
            continuation.resume(projectionHandler.toScreenLocation(lng))
        }
    }

    override fun currentLocation(): LatLng {
        return currentPosition().target
    }

    override fun currentPosition(): CameraPosition {
        // Reads the StateFlow rather than the LiveData, so it can be called off the main thread;
        // before the first camera event it returns tehran.
        return cameraMovementsChannel.value
    }

    override fun detach() {
        // Overwrites any pending operation with a no-op block, so the next observer that receives
        // the held value does nothing with the map.
        actions.value = {}
    }

    private val _cameraIdled = MutableLiveData<CameraPosition>()

    override fun getCameraIdled(): LiveData<CameraPosition> = _cameraIdled

    private val _mapIdled = MutableLiveData<CameraMoveReason>()

    override fun getMapIdled(): LiveData<CameraMoveReason> = _mapIdled

    private val _mapMoveCancelled = MutableLiveData<CameraMoveReason>()

    override fun getMapMoveCancelled(): LiveData<CameraMoveReason> = _mapMoveCancelled

    private val _mapMoveStarted = MutableLiveData<CameraMoveReason>()

    override fun getMapMoveStarted(): LiveData<CameraMoveReason> = _mapMoveStarted

    private val _mapTappedEvents = MutableLiveData<LatLng>()

    override fun getMapTappedEvents(): LiveData<LatLng> = _mapTappedEvents

    private val _mapTouchEvents = MutableLiveData(false)

    override fun getMapTouchEvents(): LiveData<Boolean> = _mapTouchEvents

    private val _onAttachmentClicked = MutableLiveData<DelegatingOverlay<*>>()

    override fun getOnAttachmentClicked(): LiveData<DelegatingOverlay<*>> = _onAttachmentClicked

    private val _onMapMoved = MutableLiveData<CameraMoveReason>()

    override fun getOnMapMoved(): LiveData<CameraMoveReason> = _onMapMoved

    private val _screenMapTouchVisibility = MutableLiveData(true)

    override fun getScreenMapTouchVisibility(): LiveData<Boolean> = _screenMapTouchVisibility

    override fun isMapFixed(): Boolean {
        return !mapMoving
    }

    fun notifyCameraMoved(reason: CameraMoveReason, position: CameraPosition) {
        onCameraMoved(position)
        _onMapMoved.value = reason
    }

    /**
     * Idle clears the moving flag and then, through onCameraIdled, also records the final position
     * as a move.
     */
    fun mapIdled(cameraMoveSource: CameraMoveReason, cameraPosition: CameraPosition) {
        _mapIdled.value = cameraMoveSource
        mapMoving = false
        onCameraIdled(cameraPosition)
    }

    fun mapMoveCancelled(cameraMoveSource: CameraMoveReason) {
        _mapMoveCancelled.value = cameraMoveSource
    }

    fun mapMoveStarted(cameraMoveSource: CameraMoveReason) {
        _mapMoveStarted.value = cameraMoveSource
        mapMoving = true
    }

    override fun mapMovementsLiveData(): LiveData<CameraPosition> {
        return mapMovements
    }

    override fun mapTouchChanged(newValue: Boolean) {
        // tryEmit cannot fail here because the flow drops its oldest value on overflow; setting
        // the LiveData value requires the main thread.
        touchChannel.tryEmit(newValue)
        _mapTouchEvents.value = newValue
    }

    fun onAttachmentClicked(mapAttachment: DelegatingOverlay<*>) {
        _onAttachmentClicked.value = mapAttachment
    }

    override fun onCameraIdled(cameraPosition: CameraPosition) {
        onCameraMoved(cameraPosition)
        _cameraIdled.value = cameraPosition
    }

    override fun onCameraMoved(cameraPosition: CameraPosition) {
        requestMapDataStore.updateMapMovementFlow(cameraPosition.target)
        cameraMovementsChannel.value = cameraPosition
        mapMovements.value = cameraPosition
    }

    override suspend fun screenLocationToCoordinates(view: View): Coordinates {
        val screenLocation = view.locationOnScreen()
        // Uses the view's centre: a view at (100, 200) on screen, 50 wide and 80 tall, gives (125,
        // 240).
        val realLocation = Point(
            screenLocation.x + view.width / 2,
            screenLocation.y + view.height / 2
        )
        return screenLocationToCoordinates(realLocation)
    }

    override suspend fun screenLocationToCoordinates(point: Point): Coordinates =
        suspendCoroutine { continuation ->
            applyOnMap {
                val coordinates =
                    projectionHandler.fromScreenLocation(
                        Point(
                            point.x,
                            point.y
                        )
                    )
                        .toLocation()
                continuation.resume(coordinates)
            }
        }

    private val mapMovements =
        MutableLiveData<CameraPosition>(tehran)

    /**
     * Must stay declared after mapMovements, because property initializers run in order and
     * mapMovements.value would still be null earlier.
     */
    private val cameraMovementsChannel = MutableStateFlow(mapMovements.value!!)

    /**
     * Replays one value and is seeded with false, so a new collector of debouncedVisibilityFlow
     * starts from "not touched" and replayCache always has an entry.
     */
    private val touchChannel = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST).apply { tryEmit(false) }

    private val mapTouchFlow: Flow<Boolean> = touchChannel

    private val supervisorJob: CompletableJob = SupervisorJob()

    private var mapMoving = false

    // While the map is touched the flow turns false after hideDelay; once released it turns true after showDelay.
    override fun debouncedVisibilityFlow(hideDelay: Long, showDelay: Long): Flow<Boolean> {
        return channelFlow {
            // Conflated so that while the consumer waits out hideDelay, only the newest requested
            // state is kept.
            val visibilityChannel = Channel<Boolean>(Channel.CONFLATED)
            // Starts visible; only changes from this value are sent, so the flow emits no initial
            // value.
            var currentStatus = true
            val job = launch {
                visibilityChannel.consumeEach {
                    if (!it) delay(hideDelay)
                    // A hide is dropped if the touch was released during hideDelay. Example with
                    // hideDelay 300: a touch at 0 queues false; a release at 100 leaves false in
                    // the replay cache, so at 300 nothing is hidden, and the later true matches
                    // currentStatus and is not sent either.
                    if (!it && touchChannel.replayCache.lastOrNull() == false) return@consumeEach
                    if (currentStatus != it) {
                        currentStatus = it
                        channel.send(it)
                    }
                }
            }
            mapTouchFlow
                .transformLatest { mapTouchStatus ->
                    emitAll(
                        if (mapTouchStatus) {
                            flowOf(false)
                        } else
                            flowOf(true).onStart { delay(showDelay) }
                    )
                }
                .collect { visibilityChannel.send(it) }
            awaitClose { job.cancel() }
        }
    }

    companion object {
        val tehran = CameraPosition(LatLng(35.6892, 51.3890), 12.0f, 0.0f, 0.0f)
    }
}
