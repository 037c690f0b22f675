/*
 * Draws a "my location" button and ties it to the location permission, the device location
 * settings and a view model's current-location state. The stateful composable watches the view
 * model's location resource and passes each loaded position to one of two callbacks. On click it
 * either asks for permission, prompts for location settings through a shared flow, or asks the
 * view model for a fresh location. The stateless content composable draws only from two booleans,
 * so the preview can render it without a view model or location source.
 */
package app.home.mylocation

import android.Manifest
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.collectAsState
import app.compose.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.tooling.preview.Preview
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.MutableSharedFlow
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import com.google.accompanist.permissions.rememberPermissionState
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import app.resources.R
import app.mylocation.MyLocationComponentViewModel
import app.location4.LocationSource
import app.state.Loading
import app.ui.LocalActivity
import app.ui.theme.AppSpacing
import app.ui.theme.fabSize
import app.ui.theme.smallButton

/**
 * Renders a button that initiates the 'my location' flow.
 *
 * See the following diagram for a visual representation of the flow
 *
 * ```
 * +----------------+     +-------+                                        +-----------------+
 * | UserClickedOnButton -> Has L? -Yes-> Is GPS on? -Yes->::getLocation-> |Animate to Location|
 * +----------------+     +--+----+     +-----+---+     ^                  +-------------------+
 *                          No               No          |
 *                           |               |           v
 *                           v               v         ::UpdateButtonState
 * +---------------+     +---+----+     +----+-----+
 * |   Back off!   | <-- |::reqPer|     |::requestGps|
 * +---------------+     +--------+     +----------+
 * ```
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MyLocationButtonCompose(
    modifier: Modifier = Modifier,
    onInitialLocationUpdated: (LatLng) -> Unit,
    onLocationUpdated: (LatLng) -> Unit = onInitialLocationUpdated,
) {
    val viewModel = getViewModel<MyLocationComponentViewModel>()
    // Keyed on Unit, this runs once each time the button enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.componentCreated(true) }
    val locationSource = get<LocationSource>()
    val currentLocationResourceState = viewModel.stateLiveData().observeAsState()

    // The single buffer slot lets the non-suspending tryEmit in the click handler queue a request
    // while the collector is busy; a further click while one request is still buffered is dropped.
    val moveRequests = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
    val activity = LocalActivity.current
    LaunchedEffect(Unit) {
        // runCatching keeps a failed settings query from ending this collect loop, so later clicks
        // still get handled.
        moveRequests.collect { _ ->
            runCatching {
                // A null status ends only the current request; the collector keeps waiting for the
                // next one.
                val result = locationSource.getLocationSettingsResultStatus() ?: return@runCatching
                // The resolution dialog opens only when the status says the user can fix the
                // settings and an activity is available; in any other case the click does nothing.
                if (result.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED && activity != null) {
                    // 234 is the request code used for the location settings resolution result
                    result.startResolutionForResult(activity, 234)
                }
            }
        }
    }

    var initialLocationMove by rememberSaveable { mutableStateOf<LatLng?>(null) }

    // Saved across recreation, so a location that arrives after a click still counts as the answer
    // to that click.
    var moveToLocationEnqueued by rememberSaveable { mutableStateOf(false) }
    val currentLocationResource by derivedStateOf { currentLocationResourceState.value?.currentLocation }

    // The first location after a click goes to onLocationUpdated and clears the flag; every other
    // location goes to onInitialLocationUpdated. Example: the view model emits A, which goes to
    // initial; the user clicks and B goes to updated; C then goes to initial again.
    fun handleLocation(location: LatLng) {
        initialLocationMove = location
        if (moveToLocationEnqueued) {
            onLocationUpdated(location)
            moveToLocationEnqueued = false
        } else {
            onInitialLocationUpdated(location)
        }
    }

    // Keyed on the resource, so this reruns for each new resource; a resource with null data, such
    // as while loading, calls nothing.
    LaunchedEffect(currentLocationResource) { currentLocationResource?.data?.let(::handleLocation) }
    val locationPermissionState = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
    // Holds the last seen grant state, so the view model is told only on a change from denied to
    // granted. Starting denied and then granting calls locationPermissionGranted once; starting
    // granted, or revoking, never calls it.
    val hasPermission = remember { mutableStateOf(locationPermissionState.status.isGranted) }
    LaunchedEffect(hasPermission, locationPermissionState.status.isGranted) {
        if (hasPermission.value != locationPermissionState.status.isGranted && locationPermissionState.status.isGranted)
            viewModel.locationPermissionGranted()
        hasPermission.value = locationPermissionState.status.isGranted
    }

    // When permission is denied and no rationale is due, nothing is drawn at all.
    if (locationPermissionState.status.shouldShowRationale.not() && locationPermissionState.status.isGranted.not()) return
    // Comparing with true below makes a null value count as GPS off.
    val isGpsEnabled by locationSource.isGpsEnabledFlow.collectAsState()
    MyLocationButtonContent(
        isActive = locationPermissionState.status.isGranted && isGpsEnabled == true,
        isLoading = currentLocationResource is Loading,
        modifier = modifier,
        onClick = {
            when {
                // This branch is reachable only with a rationale, because the early return above
                // already dropped the case without one.
                locationPermissionState.status.isGranted.not()
                    && locationPermissionState.status.shouldShowRationale ->
                    locationPermissionState.launchPermissionRequest()
                // This reads the view model's GPS check at click time, not the collected flow that
                // colours the icon.
                locationPermissionState.status.isGranted && viewModel.isGpsEnabled().not() ->
                    moveRequests.tryEmit(Unit)
                else -> {
                    // The flag is set before the request, so the location it produces is sent to
                    // onLocationUpdated.
                    initialLocationMove = null
                    moveToLocationEnqueued = true
                    viewModel.updateMyLocation()
                }
            }
        }
    )
}

/**
 * Shows the loading spinner with the inactive state.
 */
@Preview
@Composable
fun MyLocationButtonPreview() {
    MyLocationButtonContent(
        isActive = false,
        isLoading = true,
        onClick = {}
    )
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun MyLocationButtonContent(
    isActive: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Clip comes before background and clickable, so the fill and ripple stay inside the button
    // shape. Padding comes after clickable, so the whole button area responds to taps.
    Box(
        modifier = modifier
            .size(MaterialTheme.shapes.fabSize)
            .shadow(elevation = AppSpacing.default, shape = MaterialTheme.shapes.smallButton)
            .clip(MaterialTheme.shapes.smallButton)
            .background(MaterialTheme.colors.background)
            .clickable(onClick = onClick)
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // Cross-fades between the spinner and the icon whenever isLoading flips.
            AnimatedContent(targetState = isLoading) {
                if (it) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = MaterialTheme.colors.primary,
                        strokeWidth = 2.dp
                    )
                } else {
                    val tint =
                        if (isActive) MaterialTheme.colors.primary
                        else MaterialTheme.colors.onBackground
                    // The tint animates between the two colours, while the drawable itself
                    // switches at once.
                    val animatedTint by animateColorAsState(tint)
                    Image(
                        painter = painterResource(
                            if (isActive) R.drawable.origin_active_my_location
                            else R.drawable.origin_disable_my_location
                        ),
                        contentDescription = stringResource(R.string.my_location_button_content_description),
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(animatedTint)
                    )
                }
            }
        }
    }
}
