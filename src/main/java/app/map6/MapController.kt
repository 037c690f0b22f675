/*
 * Wraps a map view for controllers. Three promises gate work on map state: initPromise on map
 * initialization, viewPromise and readyPromise on map ready (or viewPromise through createMap).
 * Camera callbacks from the lifecycle listener set the moving state, last target and zoom, then
 * send START, PAUSE and FINISH move events on the event bus. The listening flag lets camera
 * changes made here run without being reported. Marker clicks reach subscribers as attachment
 * events.
 */
package app.map6

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import app.events2.MapEventBus
import app.map.api.BaseMap
import app.map.api.CameraAnimationCallback
import app.map.api.CameraUpdateFactory
import app.map.api.ProjectionHandler
import app.map.overlay.DelegatingOverlay
import app.promise.Promise
import app.text2.FinallyCallback
import app.text2.emptyCallback
import app.util2.getTypeName
import app.util2.postDelayed
import com.zalrerex.cartographer.CameraMoveReason
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import java.util.concurrent.TimeUnit
import androidx.core.content.res.ResourcesCompat
import taxi.tap30.passenger.domain.entity.MapAttachmentEvent
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.MapEvent
import taxi.tap30.passenger.domain.entity.MapMoveEvent
import taxi.tap30.passenger.domain.entity.MapMoveEventType
import taxi.tap30.passenger.domain.entity.TripRoute
import taxi.tap30.passenger.domain.entity.plus
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class MapController {

    /**
     * Set by move start and camera move, cleared on idle; PAUSE and FINISH are only sent while it
     * is set.
     */
    private var moving: Boolean = false
    /**
     * Last camera target and zoom read in onCameraMove; every move event carries these values, so
     * START can carry the previous move's values.
     */
    private var lastCameraTarget: LatLng? = null
    private var lastZoom = 0f
    var disposable: Disposable? = null
    /**
     * Disposed by reset.
     */
    protected val disposables: CompositeDisposable = CompositeDisposable()
    val eventBus = MapEventBus()

    /**
     * deferred, enableMapTouch, resetPadding and the other deferred calls wait on this promise.
     * reset replaces it, so work queued after reset waits for the next map.
     */
    var viewPromise = Promise<BaseMap>()
    /**
     * Resolved when the map is initialized, before it is ready. reset does not replace it.
     */
    private var initPromise = Promise<BaseMap>()
    var readyPromise = Promise<BaseMap>()
    private var listening = true

    /**
     * The camera target is limited to these bounds when the map is initialized.
     */
    val mapBounds = LatLngBounds(
        LatLng(25.1606, 44.055),
        LatLng(39.7605, 63.3123)
    )

    val view: BaseMap?
        get() = viewPromise.result?.get()

    val mapCenter: LatLng?
        get() = view?.camera?.cameraPosition?.target


    /**
     * Main-thread handler that holds the delayed FINISH post. Its queue is cleared as a whole, so
     * anything else posted to it is dropped too.
     */
    var handler = Handler(Looper.getMainLooper())

    open fun onViewAttached(view: BaseMap) {}

    open fun onViewDetached() {
    }

    private val animationListener = CameraAnimationListener()
    /**
     * Bridge that the map calls into. currentMap must be set by onMapInitialized or onMapReady
     * before any camera callback arrives, since it is lateinit.
     */
    val tap30MapLifecycleListener = object : MapLifecycleListener {

        lateinit var currentMap: BaseMap

        // The map asks this before it delivers events. It is false while a non-propagating camera
        // change runs.
        override fun isListeningMapEvents(): Boolean {
            return listening
        }

        override fun name(): String {
            return getTypeName(this@MapController)
        }

        override fun onCameraIdle(reason: CameraMoveReason) {
            this@MapController.onCameraIdle(reason, currentMap.projectionHandler)
        }

        override fun onCameraMove(cameraPosition: CameraPosition, reason: CameraMoveReason) {
            this@MapController.onCameraMove(cameraPosition, reason)
        }

        override fun onCameraMoveStarted(reason: CameraMoveReason) {
            this@MapController.onCameraMoveStarted(reason, currentMap.projectionHandler)
        }

        override fun onMapInitialized(map: BaseMap) {
            currentMap = map
            map.setLatLngBoundsForCameraTarget(mapBounds)
            initPromise.resolve(map)
        }

        @SuppressLint("MissingPermission")
        override fun onMapReady(map: BaseMap) {
            currentMap = map
            onMapLoaded(map)
            viewPromise.resolve(map)
            readyPromise.resolve(map)
        }

    }

    /**
     * Used by non-propagating animations so that listening comes back whether the animation
     * finishes or is cancelled.
     */
    private inner class CameraAnimationListener : CameraAnimationCallback {
        override fun onCancel() {
            enableListening()
        }

        override fun onFinish() {
            enableListening()
        }
    }

    /**
     * After reset, isViewAttached is false and new deferred work waits until a map is supplied
     * again.
     */
    fun reset() {
        disableListening()
        viewPromise = Promise()
        readyPromise = Promise()
        disposables.dispose()
    }

    /**
     * Only attachment events reach the callback. Keep the returned function to pass to
     * unsubscribe.
     */
    fun listenMarker(callback: (MapAttachmentEvent) -> Unit): (MapAttachmentEvent) -> Unit {
        return eventBus.subscribe {
            if (it is MapAttachmentEvent) {
                callback.invoke(it)
            }
        }
    }

    fun listenMove(callback: (MapMoveEvent) -> Unit): (MapMoveEvent) -> Unit {
        return eventBus.subscribe {
            if (it is MapMoveEvent) {
                callback.invoke(it)
            }
        }
    }

    fun <T : MapEvent> unsubscribe(mapBinding: (T) -> Unit) {
        eventBus.unsubscribe(mapBinding)
    }

    // Pause is reported right away; finish follows after 300 ms unless the camera starts moving again.
    open fun onCameraIdle(reason: CameraMoveReason, projectionHandler: ProjectionHandler) {
        // A PAUSE needs a camera move before it. An idle that comes right after move start, with
        // no move in between, sends nothing.
        if (moving and (lastCameraTarget != null)) {
            onMapMovePause(reason, projectionHandler)
            handler.postDelayed(300L) {
                handler.removeCallbacksAndMessages(null)
                onMapMoveFinish(reason, projectionHandler)
            }
            moving = false
        }
    }

    open fun onCameraMove(cameraPosition: CameraPosition, reason: CameraMoveReason) {
        // Target and zoom come from the view's camera, not from the cameraPosition argument. This
        // throws if no view is set.
        lastCameraTarget = view!!.camera.cameraPosition.target
        lastZoom = view!!.camera.cameraPosition.zoom
        moving = true
    }

    open fun onCameraMoveStarted(reason: CameraMoveReason, projectionHandler: ProjectionHandler) {
        moving = true
        onMapMoveStart(reason, projectionHandler)
        // Clears the FINISH post that an earlier idle queued, so a new gesture within 300 ms gives
        // no FINISH for the previous move.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Runs the block with this controller as receiver once viewPromise resolves.
     */
    fun deferred(block: MapController.(BaseMap) -> Unit) {
        viewPromise then {
            block.invoke(this, it)
        }
    }

    fun disableMapTouch() {
    }

    fun enableMapTouch(tap30Map: BaseMap) {
    }

    fun enableMapTouch() {
        deferred {
            enableMapTouch(it)
        }
    }

    fun disableListening() {
        listening = false
    }

    fun enableListening() {
        listening = true
    }

    open fun onMapMoveStart(reason: CameraMoveReason, projectionHandler: ProjectionHandler) {
        eventBus.send(MapMoveEvent(MapMoveEventType.START, lastCameraTarget?.toLocation(), lastZoom, reason, projectionHandler))
    }

    open fun onMapMovePause(reason: CameraMoveReason, projectionHandler: ProjectionHandler) {
        eventBus.send(MapMoveEvent(MapMoveEventType.PAUSE, lastCameraTarget?.toLocation(), lastZoom, reason, projectionHandler))
    }

    fun deferredApply(block: (BaseMap) -> Unit) {
        deferred {
            block(it)
        }
    }

    fun deferredApplyOnInitialize(block: (BaseMap) -> Unit) {
        deferredOnInitialized {
            block(it)
        }
    }

    /**
     * Like deferred, but waits only for initialization, so it can run before the map is ready.
     */
    fun deferredOnInitialized(block: MapController.(BaseMap) -> Unit) {
        initPromise then {
            block.invoke(this, it)
        }
    }

    fun moveTo(latLng: LatLng, zoom: Float? = null, propagate: Boolean = true) {
        deferred {
            "moveTo: called with propagate=$propagate #DebugMap"

            val update = zoom
                ?.let { CameraUpdateFactory.newLatLngZoom(latLng, it) }
                ?: CameraUpdateFactory.newLatLng(latLng)

            // Listening is off only while the move call runs, then it is turned on again whatever
            // its earlier state was.
            if (!propagate)
                disableListening()

            it.camera.move(update)

            if (!propagate)
                enableListening()
        }
    }

    /**
     * Converts a screen pixel to map coordinates. This throws when no view is set.
     */
    fun pointToCoor(point: Point): LatLng {
        return view!!.projectionHandler.fromScreenLocation(point)
    }

    fun onMapLoaded(map: BaseMap) {
        enableListening()
    }

    open fun onMapMarkerClicked(attachment: DelegatingOverlay<*>) {
        eventBus.send(MapAttachmentEvent(attachment))
    }

    /**
     * @see MapMoveEvent
     * @see MapMoveEventType.FINISH
     */
    open fun onMapMoveFinish(reason: CameraMoveReason, projectionHandler: ProjectionHandler) {
        eventBus.send(MapMoveEvent(MapMoveEventType.FINISH, lastCameraTarget?.toLocation(), lastZoom, reason, projectionHandler))
    }

    open fun isViewAttached():Boolean {
        // True once viewPromise has resolved.
        return viewPromise.resolved
    }

    fun createMap(tap30Map: BaseMap) {
        viewPromise resolve tap30Map
    }

    fun preAttachController() {
        viewPromise then {
            onViewAttached(it)
        }
    }

    /**
     * Cancels any animation still waiting on its 200 ms timer, then resets.
     */
    open fun onDestroyed() {
        disposable?.dispose()
        reset()
    }

    open fun resetPadding() {
        deferred {
            it.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Returns null when no view is attached.
     */
    fun toScreenLocation(latLng: LatLng): Point? {
        return view?.projectionHandler?.toScreenLocation(latLng)
    }

    fun tripRouteToPoints(tripRoute: TripRoute): MutableList<Point> {
        return mutableListOf<Point>().apply {
            // When the origin cannot be projected, the result is empty. Otherwise the origin comes
            // first and each destination follows in order, with unprojectable ones skipped. For
            // example, an origin with two destinations gives up to three points.
            toScreenLocation(tripRoute.origin.location.toLatLng())?.let {
                add(it)
                tripRoute.destinations
                    .map {
                        toScreenLocation(it.location.toLatLng())
                    }.mapNotNull {
                        it
                    }.forEach {
                        add(it)
                    }
            }
        }
    }

    fun clearMap(onMapClear: (Boolean) -> Unit) {
        deferred {
            it.clearAll()
            onMapClear(true)
        }
    }

    /**
     * Each call waits 200 ms before it animates, and a newer call within that window replaces the
     * earlier one.
     */
    fun animateTo(latLng: LatLng,
                  zoom: Float? = null,
                  callback: CameraAnimationCallback? = null,
                  propagate: Boolean = true,
                  disableTouch: Boolean = false,
                  duration: Int? = 400) {
        deferred { map ->
            "animateTo: called with propagate=$propagate #DebugMap disableTouch=$disableTouch"

            val update = zoom
                ?.let { CameraUpdateFactory.newLatLngZoom(latLng, it) }
                ?: CameraUpdateFactory.newLatLng(latLng)

            if (!propagate)
                disableListening()

            if (disableTouch)
                disableMapTouch()

            // The combined callback gets the listening restore when propagate is false, the
            // caller's callback if given, and the touch re-enable when disableTouch is set.
            var finalListener: CameraAnimationCallback = emptyCallback()
            if (!propagate)
                finalListener += animationListener
            if (callback != null)
                finalListener += callback

            if (disableTouch)
                finalListener += object : FinallyCallback() {
                    // The view is captured now so the touch re-enable targets the map that was
                    // animated.
                    val cachedView: BaseMap = this@MapController.view!!

                    override fun finally_() {
                        enableMapTouch(cachedView)
                    }
                }


            // The earlier pending animation is disposed before it starts, so its callbacks never
            // run. When this call propagates and a timer was still pending, listening is turned
            // back on here in case the earlier call had switched it off.
            if (disposable?.isDisposed == false && propagate)
                enableListening()
            disposable?.dispose()
            disposable = null
            disposable = Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    map.camera.animate(update, duration, finalListener)
                }, {
                    it.printStackTrace()
                })

        }
    }

    fun createBitmap(resources: Resources, resId: Int, scale: Float = 1f): Bitmap {

        val bitmap = BitmapFactory.decodeResource(resources, resId)

        // Width and height are scaled and then truncated. For example, 100×40 at scale 1.5 gives
        // 150×60, and 0.33 on 10 pixels gives 3.
        if (scale != 1f)
            return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), false)

        return bitmap

    }

    fun createBitmapFromDrawable(resources: Resources, resId: Int, width: Int, height: Int): Bitmap {
        // The drawable is stretched to the given size on a transparent ARGB_8888 bitmap. A missing
        // resource throws here.
        val drawable = ResourcesCompat.getDrawable(resources, resId, null)!!
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)

        return bitmap
    }

    fun createBitmap(resources: Resources, resId: Int, width: Int, height: Int): Bitmap {
        val bitmap = BitmapFactory.decodeResource(resources, resId)
        // Scales to exactly the requested size, without keeping the aspect ratio.
        return Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    fun mapConfigUpdated(mapConfig: MapConfig) {
        deferred {
            it.setTrafficEnabled(mapConfig.isTrafficEnabled)
        }
    }
}
