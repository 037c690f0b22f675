/*
 * Helpers that configure passenger maps on either Google Maps or Mapbox. setupPassengerMap picks
 * the backend from MapStyle and, inside the provider's callback, applies the map style, UI and
 * gesture limits, padding and zoom, plus the location layer for Mapbox. A plus operator merges two
 * camera animation callbacks.
 */
package taxi.tap30.passenger.domain.entity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.location.Location
import android.os.Build
import app.map.api.CameraAnimationCallback
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import app.map.cartographer.MapboxMapProvider
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import app.googlemap.MapFragmentProvider
import app.resources9.ColorIds
import app.util2.DimenUtils

/**
 * Pads only the top edge, by the value DimenUtils returns for 74. The map's centre and controls
 * shift below that band.
 */
fun GoogleMap.defaultPaddingConfig(resources: Resources) {
    val topPadding = DimenUtils.getImperativeUiDp(74)
    setPadding(
        0, topPadding, 0, 0
    )
}

/**
 * Turns off rotation, tilt, compass, zoom buttons, the my-location button, the toolbar and
 * buildings. Scroll and zoom gestures keep their current settings.
 */
fun GoogleMap.defaultUiSettingsConfig() {
    uiSettings.apply {
        isRotateGesturesEnabled = false
        isTiltGesturesEnabled = false
        isCompassEnabled = false
        isZoomControlsEnabled = false
        isMyLocationButtonEnabled = false
        isZoomControlsEnabled = false
        isMapToolbarEnabled = false
        isBuildingsEnabled = false
    }
}

/**
 * Does nothing below API 23 or without fine location permission. The permission must be granted
 * before this call for the location indicator to appear.
 */
fun MapboxMap.enableMyLocation(context: Context, style: Style) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    ) {
        // Activation must come before enabling; it binds the component to this style and to the
        // default location engine.
        this.locationComponent.activateLocationComponent(
            LocationComponentActivationOptions
                .builder(
                    context,
                    style
                )
                .useDefaultLocationEngine(true).build()
        )
        // Enable to make component visible
        this.locationComponent.isLocationComponentEnabled = true
    }
}

/**
 * Each event goes to this callback first and then to other. If the first throws, the second is not
 * called.
 */
operator fun CameraAnimationCallback.plus(other: CameraAnimationCallback): CameraAnimationCallback {
    val self = this
    return object : CameraAnimationCallback {
        override fun onCancel() {
            self.onCancel()
            other.onCancel()
        }

        override fun onFinish() {
            self.onFinish()
            other.onFinish()
        }

    }
}

/**
 * A missing raw resource is caught and logged, and the map keeps its previous style.
 */
fun GoogleMap.setCustomStyle(context: Context, rawResId: Int) {
    try {
        setMapStyle(MapStyleOptions.loadRawResourceStyle(context, rawResId))
    } catch (e: Resources.NotFoundException) {
        e.printStackTrace()
    }
}

/**
 * Disables tilt, rotation, logo, attribution and compass. A null minZoom or currentZoom skips that
 * zoom step.
 */
fun Style.setMapboxMapStyle(map: MapboxMap, minZoom: Float? = 6f, currentZoom: Float? = 14f) {
    with(map.uiSettings) {
        isTiltGesturesEnabled = false
        isRotateGesturesEnabled = false
        isLogoEnabled = false
        isAttributionEnabled = false
        isCompassEnabled = false
    }

    minZoom?.let { min ->
        map.setMinZoomPreference(min.toDouble())
    }
    currentZoom?.let { current ->
        map.moveCamera(
            CameraUpdateFactory.zoomTo(
                current.toDouble()
            )
        )
    }
}

/**
 * Both branches pass a callback to the fragment's setup. The map is configured only when the
 * provider invokes that callback.
 */
fun MapFragment.setupPassengerMap(
    context: Context,
    mapStyle: MapStyle,
    minZoom: Float? = 6f,
    currentZoom: Float? = 14f,
    trafficEnabled: Boolean = false,
    applyOldArchPadding: Boolean = true,
    myLocationEnabled: Boolean = false
) {
    when (mapStyle) {
        MapStyle.Google ->
            setup(MapFragmentProvider {
                with(it) {
                    setCustomStyle(context, ColorIds.gray_map)
                    setTrafficEnabled(trafficEnabled)
                    defaultUiSettingsConfig()
                    if (applyOldArchPadding) {
                        defaultPaddingConfig(context.resources)
                    }
                    minZoom?.let {
                        setMinZoomPreference(it)
                    }
                    currentZoom?.let { current ->
                        moveCamera(
                            CameraUpdates.zoomTo(
                                current
                            )
                        )
                    }
                    uiSettings.apply {
                        isTiltGesturesEnabled = false
                    }
                }
            })
        is MapStyle.MapBox -> {
            // The configuration waits for getStyle so that the location component is activated
            // with a loaded style.
            val style = Style.Builder().fromUri(mapStyle.styleUrl)
            setup(MapboxMapProvider(style) { map ->
                map.getStyle { style ->
                    style.setMapboxMapStyle(map, minZoom, currentZoom)
                    if (myLocationEnabled) {
                        map.enableMyLocation(context, style)
                    }
                }
            })
        }
    }
}

