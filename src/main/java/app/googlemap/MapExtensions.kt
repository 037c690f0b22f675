/*
 * Converts the app's map API types to Google Maps SDK types and back, and registers the Google-map
 * overlay handlers. toCameraFactory picks one SDK camera update from whichever fields of the app's
 * CameraUpdateFactory are set, in a fixed priority. GoogleCameraController uses it for both
 * animate and move. toCancelableCallback bridges the app's animation callback. The remaining
 * functions convert caps, dash patterns, bounds and LatLng values.
 */
package app.googlemap

import android.graphics.Paint
import app.map.api.AttachmentRegistry
import app.map.api.CameraAnimationCallback
import app.map.api.CameraUpdateFactory
import app.map.api.MapPadding
import app.map.overlay.BitmapOverlay
import app.map.overlay.CircleOverlay
import app.map.overlay.GenericAttachment
import app.map.overlay.GoogleMapPolygonDelegate
import app.map.overlay.GoogleMapPolylineDelegate
import app.map.overlay.LineCap
import app.map.overlay.PolygonOverlay
import app.map.overlay.StrokePattern
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.ButtCap
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.SquareCap
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import map.handler.CircleHandler
import map.handler.GenericOverlayHandler
import map.handler.MarkerHandler
import map.handler.MultiPolygonHandler
import map.handler.PolygonHandler
import map.handler.PolylineHandler

/**
 * newLatLngBounds takes a single padding for all sides, so the largest inset is used; left 10,
 * right 40, top 0, bottom 20 gives 40.
 */
private fun MapPadding.maxInset(): Int {
    return intArrayOf(left, right, top, bottom).max()
}

/**
 * Negative values are clamped to zero, so -3f becomes 0f, while 2.5f is returned unchanged.
 */
internal fun Float.asGoogleMapZIndex(): Float {
    return coerceAtLeast(0f)
}

/**
 * Pairs each overlay class with GoogleMapWrapper and a newly created handler instance, six
 * registrations in all.
 */
fun AttachmentRegistry.initializeGoogleMap() {
    setAttachmentHandler(BitmapOverlay::class.java, GoogleMapWrapper::class.java, MarkerHandler())
    setAttachmentHandler(
        GoogleMapPolylineDelegate::class.java, GoogleMapWrapper::class.java,
        PolylineHandler(),
    )
    setAttachmentHandler(
        GoogleMapPolygonDelegate::class.java, GoogleMapWrapper::class.java,
        PolygonHandler(),
    )

    setAttachmentHandler(PolygonOverlay::class.java, GoogleMapWrapper::class.java, MultiPolygonHandler())
    setAttachmentHandler(
        CircleOverlay::class.java,
        GoogleMapWrapper::class.java,
        CircleHandler()
    )
    setAttachmentHandler(
        GenericAttachment::class.java,
        GoogleMapWrapper::class.java,
        GenericOverlayHandler()
    )
}

/**
 * Priority order matters. A non-null scrollByY wins even when bounds or latLng are also set, and a
 * missing scrollByX counts as 0. scrollByX alone does not select scrolling: scrollByX = 5 with a
 * latLng set falls through to newLatLng. Bounds beat latLng, and latLng plus zoom gives
 * newLatLngZoom. With no usable field the result is null, and callers then skip the camera call.
 */
internal fun CameraUpdateFactory.toCameraFactory() = when {
    scrollByY != null -> com.google.android.gms.maps.CameraUpdateFactory.scrollBy(scrollByX ?: 0f, scrollByY ?: 0f)
    bounds != null -> com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds!!.toLatLngBounds(), padding?.maxInset() ?: 0)
    zoom != null && latLng != null -> com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng!!.toLatLng(), zoom!!)
    latLng != null -> com.google.android.gms.maps.CameraUpdateFactory.newLatLng(latLng!!.toLatLng())
    else -> null
}

/**
 * The builder extends an empty box to include both corners, so it is built from the southwest and
 * northeast points alone.
 */
internal fun LatLngBounds.toLatLngBounds(): com.google.android.gms.maps.model.LatLngBounds =
    com.google.android.gms.maps.model.LatLngBounds.Builder()
        .include(southwest.toLatLng())
        .include(northeast.toLatLng())
        .build()

/**
 * A null app callback yields a null SDK callback rather than a wrapper that does nothing.
 */
internal fun CameraAnimationCallback?.toCancelableCallback(): GoogleMap.CancelableCallback? {
    val callback = this@toCancelableCallback ?: return null
    return object : GoogleMap.CancelableCallback {
        override fun onCancel() {
            callback.onCancel()
        }

        override fun onFinish() {
            callback.onFinish()
        }
    }
}

internal fun LineCap.toCap(): Cap = when (this) {
    LineCap.BUTT -> ButtCap()
    LineCap.ROUND -> RoundCap()
    LineCap.SQUARE -> SquareCap()
}

/**
 * Maps the same LineCap to android.graphics.Paint caps, for drawing outside the SDK.
 */
internal fun LineCap.toPaintCap(): Paint.Cap = when (this) {
    LineCap.BUTT -> Paint.Cap.BUTT
    LineCap.ROUND -> Paint.Cap.ROUND
    LineCap.SQUARE -> Paint.Cap.SQUARE
}

/**
 * Pattern values are multiples of the stroke width; Dash(3) with a width of 4 becomes an SDK Dash
 * of 12.
 */
internal fun Array<StrokePattern>.toDashPatternList(strokeWidth: Float): List<PatternItem> = map {
    when (it) {
        is StrokePattern.Gap -> Gap(it.value * strokeWidth)
        is StrokePattern.Dash -> Dash(it.value * strokeWidth)
    }
}

internal fun LatLng.toLatLng(): com.google.android.gms.maps.model.LatLng =
    com.google.android.gms.maps.model.LatLng(latitude, longitude)

internal fun com.google.android.gms.maps.model.LatLng.toLatLng(): LatLng =
    LatLng(latitude, longitude)
