/*
 * Helpers that point the home map camera at origin or destination targets from
 * UserLocationViewModel. Each observe function subscribes for the given lifecycle owner. For every
 * emitted state it hands mapStateAction a lambda that moves or animates the HomeMapState camera
 * and returns a Boolean. Destination targets are shifted by offsetLocation and shown at zoom 13,
 * while the user's own location is shown unshifted at zoom 17.
 */
package app.map

import androidx.lifecycle.LifecycleOwner
import app.map.api.CameraUpdateFactory
import app.pickup.UserLocationViewModel
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * Runs inside applyOnMap and animates the camera to the point at the given zoom, with 0f as the
 * factory's third argument.
 */
fun HomeMapState.animateToLocation(location: LatLng, zoom: Float) = applyOnMap {
    camera.animate(CameraUpdateFactory.newLatLngZoom(location, zoom, 0f))
}

// Shifts the point by a small fixed amount on both axes.
fun offsetLocation(target: LatLng) = target.copy(
    latitude = target.latitude + 0.005,
    longitude = target.longitude + 0.005
)

/**
 * States whose destinationCamera is null are ignored.
 */
fun observeLocationViewModelForDestination(
    userLocationViewModel: UserLocationViewModel,
    viewLifecycleOwner: LifecycleOwner,
    skipMove: Boolean,
    mapStateAction: ((HomeMapState) -> Boolean) -> Unit
) {
    userLocationViewModel.observe(viewLifecycleOwner) { locationState ->
        locationState.destinationCamera?.let { destinationCamera ->
            when (destinationCamera) {
                is UserLocationViewModel.LocationTarget.Resolved -> mapStateAction {
                    // The target is shifted before animating, so for example 35.7, 51.4 becomes
                    // 35.705, 51.405.
                    it.animateToLocation(
                        offsetLocation(target = destinationCamera.coordinates.toLatLng()),
                        13f
                    )
                    // Resolved targets animate and report true.
                    true
                }
                is UserLocationViewModel.LocationTarget.Unresolved -> {
                    // With skipMove set, unresolved targets leave the camera alone, but only for
                    // this emission.
                    if (skipMove) return@observe
                    mapStateAction {
                        it.applyOnMap {
                            // Unresolved targets jump without animation and report false.
                            camera.move(
                                CameraUpdateFactory.newLatLngZoom(
                                    offsetLocation(target = destinationCamera.coordinates.toLatLng()),
                                    13f,
                                    0f
                                )
                            )
                        }
                        false
                    }
                }
            }
        }
    }
}

fun observeLocationViewModelForOrigin(
    userLocationViewModel: UserLocationViewModel,
    viewLifecycleOwner: LifecycleOwner,
    mapStateAction: ((HomeMapState) -> Boolean) -> Unit
) {
    // Only a Resolved userLocation moves the camera; a null or Unresolved one is ignored.
    userLocationViewModel.observe(viewLifecycleOwner) { locationState ->
        locationState.userLocation?.let { userLocation ->
            when (userLocation) {
                is UserLocationViewModel.LocationTarget.Resolved -> mapStateAction {
                    it.applyOnMap {
                        camera.animate(
                            CameraUpdateFactory.newLatLngZoom(
                                userLocation.coordinates.toLatLng(),
                                17f,
                                0f
                            )
                        )
                    }

                    true
                }
                is UserLocationViewModel.LocationTarget.Unresolved -> {
                }
            }
        }
    }
}
