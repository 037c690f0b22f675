/*
 * Shows a non-interactive map framed around a driver and a transceiver location, under a centred
 * drag handle, and adds a label at each point's screen position. One launched effect builds bounds
 * from both coordinates, animates the camera to them, then projects each coordinate to a screen
 * point held in state. Setting those states triggers recomposition, which draws the labels. The
 * extension at the end converts each Coordinate to a Mapbox LatLng for both the bounds and the
 * projection.
 */
package evvevo

import android.graphics.PointF
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.map3.ComposeMap
import app.map3.DriverLabel
import app.map3.MapDestinationLabel
import app.map3.MapProperties
import app.map3.rememberCameraPositionState
import app.plate.model.Coordinate
import app.resources3.DrawableRes
import app.ui.LaunchOnce
import app.ui.toPx
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds

@Composable
fun EvveVo(
    modifier: Modifier = Modifier,
    driverLocation: Coordinate,
    transceiverLocation: Coordinate,
) {
    // Top padding is zero so the handle row sits flush with the top edge, while the other sides
    // keep 16dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxSize(0.75f)
            .background(
                color = MaterialTheme.colors.background
            )
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // A null contentDescription marks the handle as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(DrawableRes.handle_bottom_sheet),
                contentDescription = null
            )
        }
        Space(32.dp)
        val cameraPositionState = rememberCameraPositionState()
        // The padding is converted to pixels during composition because newLatLngBounds takes an
        // integer pixel padding; for example, 80dp at density 2.75 gives 220px.
        val mapPadding = 80.dp.toPx()
        // Gestures are off because the label points are projected only once, so moving the camera
        // would leave the labels out of place.
        val mapProperties: MapProperties = MapProperties(isGestureEnabled = false)
        ComposeMap(
            cameraPositionState = cameraPositionState, properties = mapProperties
        ) {
            // Each point stays null until it is projected, so no label is drawn before the camera
            // has settled.
            val destinationPoint = remember { mutableStateOf<PointF?>(null) }
            val driverPoint = remember { mutableStateOf<PointF?>(null) }
            LaunchOnce {
                val bounds = LatLngBounds.Builder()
                    .includes(
                        listOf(
                            driverLocation,
                            transceiverLocation
                        ).map { it.mapToLatLng() }
                    ).build()
                // animate suspends until the move ends, so the projections below use the final
                // camera; if projection is null, both points stay null and neither label appears.
                cameraPositionState.animate(
                    CameraUpdateFactory.newLatLngBounds(bounds, mapPadding.toInt())
                )
                driverPoint.value = cameraPositionState.projection?.toScreenLocation(driverLocation.mapToLatLng())
                destinationPoint.value = cameraPositionState.projection?.toScreenLocation(transceiverLocation.mapToLatLng())
            }
            driverPoint.value?.let {
                DriverLabel(contentSize = positionInTheScreen.size, labelPoint = it)
            }
            destinationPoint.value?.let {
                MapDestinationLabel(
                    labelSize = positionInTheScreen.size,
                    labelPoint = it,
                )
            }
        }
    }
}

/**
 * Copies latitude and longitude in that order, matching LatLng's constructor.
 */
fun Coordinate.mapToLatLng(): LatLng {
    return LatLng(
        this.latitude,
        this.longitude
    )
}
