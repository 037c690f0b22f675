/*
 * Abstract map facade that keeps listener lists for camera movement, clicks, long clicks and
 * attachment clicks, and leaves the engine-specific parts to subclasses: the overlay view,
 * projection, camera, traffic, padding, touch, bounds and the Google Maps or Mapbox callbacks. The
 * add and remove methods only change the lists. Overlays of type DelegatingOverlay go through
 * AttachmentManager with this map. Custom views from a CustomViewHolder go through
 * customViewAttachmentHandler, which adds them to overlayView by default.
 */
package app.map.api

import android.content.Context
import android.view.View
import app.map.overlay.CustomViewHolder
import app.map.overlay.DelegatingOverlay
import com.google.android.gms.maps.GoogleMap
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.zalrerex.cartographer.CameraMoveReason
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.CartographerOverlayView
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseMap(val params: MapOptions) {

    /**
     * CopyOnWriteArrayList copies itself on each add or remove, and iterators see a snapshot, so a
     * listener can remove itself while the list is being iterated without a
     * ConcurrentModificationException.
     */
    val onCameraMovedListeners = CopyOnWriteArrayList<(CameraMoveReason) -> Unit>()
    val onCameraMoveStartedListeners = CopyOnWriteArrayList<(CameraMoveReason) -> Unit>()
    val onCameraIdleListeners = CopyOnWriteArrayList<(CameraMoveReason) -> Unit>()
    val onCameraMoveCancelledListeners = CopyOnWriteArrayList<(CameraMoveReason) -> Unit>()
    val onLongClickListeners = CopyOnWriteArrayList<(LatLng) -> Unit>()
    val onClickListeners = CopyOnWriteArrayList<(LatLng) -> Unit>()
    /**
     * This object is built while BaseMap is constructed, before subclass fields exist. It reads
     * overlayView only inside its methods, so the abstract property is resolved at call time.
     * Subclasses can override it to route custom views elsewhere.
     */
    open val customViewAttachmentHandler: CustomViewAttachmentHandler = object : CustomViewAttachmentHandler {
        override fun addView(view: View) {
            overlayView.addView(view)
        }

        override fun removeView(view: View) {
            overlayView.removeView(view)
        }

    }

    val onAttachmentClickedListeners: MutableList<(DelegatingOverlay<*>) -> Unit> = arrayListOf()
    /**
     * Reads camera on every access instead of caching, so it always reflects the current camera.
     * The subclass's camera must be initialized before the first read.
     */
    val cameraPosition: CameraPosition
        get() = camera.cameraPosition

    abstract val overlayView: CartographerOverlayView

    abstract val projectionHandler: ProjectionHandler

    abstract fun isMyLocationButtonEnabled(): Boolean

    abstract fun setMyLocationButtonEnabled(
        context: Context,
        enabled: Boolean,
    )

    abstract fun setTrafficEnabled(enabled: Boolean)

    abstract fun isTrafficEnabled(): Boolean

    abstract fun clearAll()

    fun addOnAttachmentClickedListener(onAttachmentClickedListener: (DelegatingOverlay<*>) -> Unit) {
        onAttachmentClickedListeners.add(onAttachmentClickedListener)
    }

    /**
     * Removal matches by equality, and lambdas compare by reference, so the same instance that was
     * added must be passed. An unknown listener is a no-op. A listener added twice is stored
     * twice, and each removal drops only one copy.
     */
    fun removeOnAttachmentClickedListener(onAttachmentClickedListener: (DelegatingOverlay<*>) -> Unit) {
        onAttachmentClickedListeners.remove(onAttachmentClickedListener)
    }

    fun addOnCameraMoveCancelledListener(onMoveListener: (CameraMoveReason) -> Unit) {
        onCameraMoveCancelledListeners.add(onMoveListener)
    }

    fun removeOnCameraMoveCancelledListener(onMoveListener: (CameraMoveReason) -> Unit) {
        onCameraMoveCancelledListeners.remove(onMoveListener)
    }

    fun addOnCameraMoveStartedListener(onMoveListener: (CameraMoveReason) -> Unit) {
        onCameraMoveStartedListeners.add(onMoveListener)
    }

    fun removeOnCameraMoveStartedListener(onMoveListener: (CameraMoveReason) -> Unit) {
        onCameraMoveStartedListeners.remove(onMoveListener)
    }


    fun addOnClickListener(onClickListener: (LatLng) -> Unit) {
        onClickListeners.add(onClickListener)
    }

    fun removeOnClickListener(onClickListener: (LatLng) -> Unit) {
        onClickListeners.remove(onClickListener)
    }

    fun addOnIdleListener(listener: (CameraMoveReason) -> Unit) {
        onCameraIdleListeners.add(listener)
    }

    fun removeOnIdleListener(listener: (CameraMoveReason) -> Unit) {
        onCameraIdleListeners.remove(listener)
    }

    fun addOnLongClickListener(onLongClickListener: (LatLng) -> Unit) {
        onLongClickListeners.add(onLongClickListener)
    }

    fun removeOnLongClickListener(onLongClickListener: (LatLng) -> Unit) {
        onLongClickListeners.remove(onLongClickListener)
    }


    fun addOnMoveChangedListener(onMoveListener: (CameraMoveReason) -> Unit) {
        onCameraMovedListeners.add(onMoveListener)
    }

    fun removeOnMoveChangedListener(onMoveListener: (CameraMoveReason) -> Unit) {
        onCameraMovedListeners.remove(onMoveListener)
    }

    /**
     * Passes this map and the overlay to AttachmentManager and returns its result unchanged. The
     * CustomViewHolder overloads below use a separate path.
     */
    fun <T : DelegatingOverlay<*>> attach(attachment: T) =
        AttachmentManager.attach(this, attachment)

    fun <T : DelegatingOverlay<*>> detach(attachment: T) =
        AttachmentManager.detach(this, attachment)

    abstract fun onGoogleMap(callback: (GoogleMap) -> Unit)

    abstract fun onMapBox(callback: (MapboxMap) -> Unit)

    abstract fun setMapTouchEnabled(enabled: Boolean)

    abstract fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds?)

    abstract fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    abstract val camera: CameraAnimator

    /**
     * Only the holder's customView is passed to the handler, so the same holder must be given to
     * detach for removeView to match it.
     */
    fun attach(customViewAttachment: CustomViewHolder) {
        customViewAttachmentHandler.addView(customViewAttachment.customView)
    }

    fun detach(customViewAttachment: CustomViewHolder) {
        customViewAttachmentHandler.removeView(customViewAttachment.customView)
    }
}
