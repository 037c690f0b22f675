/*
 * Draws a floating my-location button and ties it to location permission, GPS state and a view
 * model that supplies location updates. The stateful composable watches the view model's state and
 * passes each newly seen location to the caller once. On each click it chooses to ask for
 * permission, ask the system to turn on location settings, or request a fresh location. The
 * settings request travels through a one-slot shared flow that a single effect collects, so the
 * click handler only emits and the suspend call runs in the effect's coroutine. The stateless
 * button only draws either a spinner or an enabled or disabled icon.
 */
package favorite.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.compose.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.LocalActivity
import app.location4.LocationSource
import app.mylocation.MyLocationComponentViewModel
import app.resources6.R
import app.state.Loading
import app.ui.theme.fab
import app.ui.theme.fabSize
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MyLocationButtonCompose(
    modifier: Modifier = Modifier,
    onLocationUpdated: (LatLng) -> Unit
) {
    val viewModel: MyLocationComponentViewModel = getViewModel()
    val locationSource: LocationSource = get()
    val state by viewModel.stateLiveData().observeAsState()
    // The extra buffer slot lets tryEmit from the click handler succeed without suspending; while
    // the collector is busy and the slot is already full, a further tryEmit returns false and that
    // click is dropped.
    val requestLocationSettings = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
    val activity = LocalActivity.current

    // Keyed on Unit, so one collector starts when the composable enters composition and lives
    // until it leaves; runCatching keeps a failing settings query or resolution from ending the
    // collection.
    LaunchedEffect(Unit) {
        requestLocationSettings.collect {
            kotlin.runCatching {
                locationSource.getLocationSettingsResultStatus()?.run {
                    if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED && activity != null)
                        startResolutionForResult(activity, 1)
                }
            }
        }
    }

    // Holds the last location passed to onLocationUpdated, so recompositions that see the same
    // location do not report it again.
    var storedLocation by remember { mutableStateOf<LatLng?>(null) }

    // Runs during composition: if state holds A, A is reported and stored; a later recomposition
    // still holding A reports nothing; a change to B reports B.
    state?.apply {
        // Only report a location that differs from the last reported one
        currentLocation?.data?.let { loc -> if (loc == storedLocation) null else loc }
            ?.let { loc ->
                storedLocation = loc
                onLocationUpdated(loc)
            }
    }

    val permission = rememberPermissionState(
        android.Manifest.permission.ACCESS_FINE_LOCATION
    )
    // In any other permission state nothing is drawn at all.
    if (permission.status.shouldShowRationale || permission.status.isGranted) {

        val isGpsEnabled by locationSource.isGpsEnabledFlow.collectAsState()
        // A null GPS value counts as disabled, as does missing permission, so the icon shows the
        // disabled look in either case.
        val hasGPS = permission.status.isGranted && isGpsEnabled == true

        MyLocationButton(
            isEnabled = hasGPS,
            isLoading = state?.currentLocation is Loading,
            modifier = modifier,
            onClick = {
                if (!permission.status.isGranted && permission.status.shouldShowRationale) {
                    permission.launchPermissionRequest()
                } else if (permission.status.isGranted && !viewModel.isGpsEnabled()) {
                    requestLocationSettings.tryEmit(Unit)
                } else {
                    // Clearing the stored value means the location returned by this explicit
                    // refresh is reported even if it equals the previous one.
                    storedLocation = null
                    viewModel.updateMyLocation()
                }
            }
        )
    }
}

@Preview
@Composable
fun MyLocationButtonPreview() {
    MyLocationButton(
        isEnabled = false, isLoading = true, onClick = {}
    )
}

/**
 * Stateless: isLoading swaps the icon for a spinner, and isEnabled picks the icon's drawable and
 * tint.
 */
@Composable
@Suppress("FunctionName")
/**
 * Note: [isEnabled] covers the states: no permission and disabled gps.
 */
fun MyLocationButton(
    isEnabled: Boolean, isLoading: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit
) {
    // Shadow comes before clip so the shadow is not cut off; clip comes before background and
    // clickable so the fill and the touch ripple follow the fab shape.
    Box(
        modifier = modifier
            .size(MaterialTheme.shapes.fabSize)
            .shadow(4.dp, MaterialTheme.shapes.fab)
            .clip(MaterialTheme.shapes.fab)
            .background(MaterialTheme.colors.background)
            .clickable(onClick = onClick)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Animates the switch between spinner and icon whenever isLoading changes.
            AnimatedContent(targetState = isLoading) { loading ->
                if (loading) {
                    CircularProgressIndicator(
                        color = MaterialTheme.colors.primary, strokeWidth = 2.dp, modifier = Modifier.size(16.dp)
                    )
                } else {
                    // Animates the tint when isEnabled flips instead of changing it at once.
                    val tint by animateColorAsState(
                        when (isEnabled) {
                            true -> MaterialTheme.colors.primary
                            else -> MaterialTheme.colors.onBackground
                        }
                    )
                    val resId = when (isEnabled) {
                        true -> R.drawable.origin_active_my_location
                        else -> R.drawable.origin_disable_my_location
                    }
                    Image(
                        painter = painterResource(resId),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(tint)
                    )
                }
            }
        }
    }
}
