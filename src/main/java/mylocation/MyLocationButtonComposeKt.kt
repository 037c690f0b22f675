/*
 * Draws a 56dp my-location button whose icon, tint and spinner follow permission, GPS and the view
 * model's location state. The stateful composable observes the view model, passes each newly seen
 * location to the caller, and turns a click into one of three actions: a permission request, a
 * location settings resolution, or a fresh location fetch. The resolution runs through a shared
 * flow that a LaunchedEffect collects with LocationSettingsCollector. MyLocationButtonContent only
 * draws what it is given.
 */
package mylocation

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.compose.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.pack.error.LocationProvider
import app.res2.DrawableRes
import app.ui.theme.fab
import app.ui.LocalActivity
import app.update.InFlight
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MyLocationButtonCompose(
    modifier: Modifier = Modifier,
    onLocationUpdated: (LatLng) -> Unit
) {
    val vm = getViewModel<MyLocationButtonViewModel>()
    val viewState by vm.stateLiveData().observeAsState()
    val locationProvider = get<LocationProvider>()
    // remember keeps one flow across recompositions; extraBufferCapacity 1 lets the click
    // handler's tryEmit succeed without suspending, and while one value is still buffered a
    // further tryEmit fails and that click is lost.
    val locationParametersResultRequestFlow = remember {
        MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    }
    val activity = LocalActivity.current
    // Keyed on Unit, so the collector is built once with the first composition's activity and runs
    // until the button leaves composition.
    LaunchedEffect(Unit) {
        locationParametersResultRequestFlow.collect(
            LocationSettingsCollector(
                locationProvider,
                activity
            )
        )
    }

    // местоположение передаём дальше только когда оно отличается от уже сохранённого
    var savedLocation by remember { mutableStateOf<LatLng?>(null) }
    // This check runs during composition, so onLocationUpdated is called from composition itself.
    viewState?.currentLocation?.data?.let { location ->
        if (location != savedLocation) {
            savedLocation = location
            onLocationUpdated(location)
        }
    }



    val systemLocationPermission = rememberPermissionState("android.permission.ACCESS_FINE_LOCATION")
    // Because of this early return, the GPS flow below is collected only while the button is
    // shown.
    if (!systemLocationPermission.status.shouldShowRationale
        && !systemLocationPermission.status.isGranted
    ) {
        // без разрешения и без возможности его запросить кнопка не показывается
        return
    }

    // collectAsState is given no initial value, so isGpsEnabledFlow returns a StateFlow; its
    // current value shows at once, and later changes recompose.
    val isGpsEnabled = locationProvider.isGpsEnabledFlow().collectAsState().value

    // For example, permission granted with GPS off gives an inactive icon.
    val isLocationGranted = systemLocationPermission.status.isGranted && isGpsEnabled
    // The spinner shows only while currentLocation is InFlight.
    val isLoading = viewState?.currentLocation is InFlight

    MyLocationButtonContent(
        isActive = isLocationGranted,
        isLoading = isLoading,
        modifier = modifier,
    ) {
        // Branch order matters: a rationale-able permission request comes first; with permission
        // but GPS off, according to vm.isGpsEnabled() rather than the flow above, settings
        // resolution is requested; otherwise a new location is fetched.
        if (!systemLocationPermission.status.isGranted && systemLocationPermission.status.shouldShowRationale) {
            systemLocationPermission.launchPermissionRequest()
        } else if (systemLocationPermission.status.isGranted && !vm.isGpsEnabled()) {
            locationParametersResultRequestFlow.tryEmit(Unit)
        } else {
            // Clearing savedLocation lets the next location be reported even if it equals the
            // previous one.
            savedLocation = null
            vm.updateMyLocation()
        }
    }
}


/**
 * Preview of the inactive, loading state with a click that does nothing.
 */
@Composable
fun MyLocationButtonPreview() {
    MyLocationButtonContent(
        isActive = false,
        isLoading = true,
        onClick = NoOpAction,
    )
}

@Composable
fun MyLocationButtonContent(
    isActive: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Shadow comes before clip, so it is drawn outside the clipped shape; clickable comes after
    // clip, so its indication stays inside it.
    Box(
        modifier = modifier
            .size(56.dp)
            .shadow(
                elevation = 4.dp,
                shape = MaterialTheme.shapes.fab,
            )
            .clip(MaterialTheme.shapes.fab)
            .background(MaterialTheme.colors.background)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Switches between spinner and icon with an animated transition whenever isLoading
            // flips.
            AnimatedContent(targetState = isLoading) { targetState ->
                if (targetState) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = MaterialTheme.colors.primary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    // Tint animates between primary and onBackground as isActive changes, matching
                    // the icon swap.
                    val color by animateColorAsState(
                        if (isActive) {
                            MaterialTheme.colors.primary
                        } else MaterialTheme.colors.onBackground
                    )
                    Image(
                        painterResource(
                            id = if (isActive) {
                                DrawableRes.origin_active_my_location
                            } else DrawableRes.origin_disable_my_location
                        ),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(color)
                    )
                }
            }
        }
    }
}
