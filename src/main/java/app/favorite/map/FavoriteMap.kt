/*
 * Shows a Mapbox map in Compose with a my-location button, and reports the camera center to
 * onMapMoved. A MapView is built once, driven through its lifecycle by hand and torn down when the
 * composable leaves. setupMap loads the style and adds two camera listeners that share a
 * move-reason cell, so only moves started by a gesture are reported. Recompositions jump the
 * camera to initialLocation when it changes and animate to any target the button stored in
 * moveToLocation.
 */
package app.favorite.map

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom
import com.mapbox.mapboxsdk.maps.MapView
import com.zalrerex.cartographer.standin.StandInMapProvider
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.MapboxMap.OnCameraMoveStartedListener
import com.mapbox.mapboxsdk.maps.Style
import com.zalrerex.cartographer.LatLng
import favorite.compose.MyLocationButtonCompose
import kotlin.jvm.internal.Ref
import app.map.cartographer.toLatLng
import app.map.cartographer.toMapboxLatLng
import taxi.tap30.passenger.domain.entity.enableMyLocation
import taxi.tap30.passenger.domain.entity.setMapboxMapStyle

@SuppressLint("MissingPermission")
@Composable
internal fun FavoriteMap(
    initialLocation: LatLng,
    bottomPaddingPx: Int,
    onMapMoved: (LatLng) -> Unit
) {
    val context = LocalContext.current

    // Holds the last initialLocation applied to the camera; it starts null, so the first update
    // after the style is ready always jumps.
    val lastMovedLocation = remember { mutableStateOf<LatLng?>(null) }
    val savedLocation = remember { mutableStateOf<LatLng?>(null) }
    // Holds the animation target the button writes; it is cleared once the camera animates there,
    // and null means no request is pending.
    val moveToLocation = remember { mutableStateOf<LatLng?>(null) }

    // Runs once on first composition, reporting initialLocation before the user has moved the map.
    LaunchedEffect(Unit) {
        onMapMoved(initialLocation)
    }

    // Created once per composition and driven to resumed by hand. onCreate must come before
    // onStart and onResume. None under the stand-in renderer, which draws no map.
    val mapView = if (StandInMapProvider.enabled) null else remember {
        MapView(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            onCreate(null)
            onStart()
            onResume()
            // setupMap runs once per MapView when the map is ready, so recomposition does not add
            // the listeners again.
            getMapAsync { map -> setupMap(context, onMapMoved, map) }
        }
    }

    // Keyed on Unit, so dispose runs only when the composable leaves, taking the view through
    // pause, stop and destroy, the reverse of creation.
    DisposableEffect(Unit) {
        onDispose {
            mapView?.onPause()
            mapView?.onStop()
            mapView?.onDestroy()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        if (mapView != null) AndroidView(
            factory = { mapView },
            modifier = Modifier.fillMaxSize(),
            update = { updatedMapView ->
                updatedMapView.getMapAsync { map ->
                    map.getStyle {
                        // Jump to the initial location whenever it differs from the last one applied
                        if (lastMovedLocation.readLocationState() != initialLocation) {
                            // Jumps without animation at zoom 16, then records the location so
                            // later updates skip the jump until initialLocation changes.
                            map.moveCamera(newLatLngZoom(initialLocation.toMapboxLatLng(), 16.0))
                            lastMovedLocation.writeLocationState(initialLocation)
                        }

                        // Animate once a move was requested, then clear the request
                        moveToLocation.readMoveTarget()
                            ?.also { target ->
                                map.animateCamera(newLatLngZoom(target.toMapboxLatLng(), 17.0))
                                // Clearing the target keeps a later update from animating to it
                                // again.
                                moveToLocation.writeMoveTarget(null)
                            }
                    }
                }
            }
        )

        // Raw pixels become dp before the 16 dp margin is added: 300 px at density 2 gives 150 dp,
        // so 166 dp.
        val bottomButtonPadding = with(LocalDensity.current) { bottomPaddingPx.toDp() } + 16.dp
        MyLocationButtonCompose(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = bottomButtonPadding
                ),
            onLocationUpdated = { target -> moveToLocation.writeMoveTarget(target) }
        )
    }
}

private fun setupMap(context: Context, onMapMoved: (LatLng) -> Unit, map: MapboxMap) {
    map.setStyle(
        Style.Builder().fromUri("https://tiles.example/styles/customer/style.json")
    ) { style -> applyMapStyle(map, context, style) }

    // Shared by both listeners; -1 is not REASON_API_GESTURE, so moves are ignored until a
    // move-start callback stores a reason.
    val currentMoveReason = Ref.IntRef().also { it.element = -1 }

    // Stores the reason each time a move starts, for the move listener to read.
    map.addOnCameraMoveStartedListener { reason -> onCameraMoveStarted(currentMoveReason, reason) }

    map.addOnCameraMoveListener { onCameraMoved(currentMoveReason, onMapMoved, map) }
}

private fun applyMapStyle(
    map: MapboxMap,
    context: Context,
    style: Style,
) {
    style.setMapboxMapStyle(map)
    map.enableMyLocation(context, style)
}

private fun onCameraMoved(
    currentMoveReason: Ref.IntRef,
    onMapMoved: (LatLng) -> Unit,
    map: MapboxMap,
) {
    // Only gesture-started moves are forwarded, so the moveCamera and animateCamera calls in the
    // update block are not echoed back to onMapMoved.
    when (currentMoveReason.element) {
        OnCameraMoveStartedListener.REASON_API_GESTURE -> {
            val target = map.cameraPosition.target
            onMapMoved.invoke(target.toLatLng())
        }
        else -> {
            // do nothing
        }
    }
}

private fun onCameraMoveStarted(
    currentMoveReason: Ref.IntRef,
    reason: Int,
) {
    currentMoveReason.element = reason
}

private fun MutableState<LatLng?>.readLocationState() = this@readLocationState.value

private fun MutableState<LatLng?>.writeLocationState(value: LatLng) {
    this@writeLocationState.value = value
}

private fun MutableState<LatLng?>.readMoveTarget() = this@readMoveTarget.value

/**
 * Takes null so a handled request can be cleared, while writeLocationState accepts only a non-null
 * location.
 */
private fun MutableState<LatLng?>.writeMoveTarget(value: LatLng?) {
    this@writeMoveTarget.value = value
}
