/*
 * Opens the full-screen search destination from home, handing three views to the navigator under
 * transition names so they can animate as shared elements. navigateToSearch builds the same
 * generated action in both branches, and only whether extras are attached differs.
 */
package app.search.navigation

import android.os.Build
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.ride.navigation2.RideNavigationDirections
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource

/**
 * Views are matched to views on the destination by transition name, so these strings must equal
 * the names set there or that element won't animate.
 */
fun buildFromTransitionExtras(
  background: View,
  searchBoxOrigin: View,
  searchBoxSubmit: View
): FragmentNavigator.Extras {
  return FragmentNavigatorExtras(
    background to "background",
    searchBoxOrigin to "searchBoxOrigin",
    searchBoxSubmit to "searchBoxSubmit"
  )
}

fun NavController.navigateToSearch(
  background: View,
  searchBoxOrigin: View,
  searchBoxSubmit: View,
  coordinates: Coordinates?,
  source: SearchFullScreenSource,
  params: RequestRideNavigationParams?,
  focusOnDestination: Boolean
) {
  // Shared element transitions are only used from Lollipop on
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
    val extras = buildFromTransitionExtras(background, searchBoxOrigin, searchBoxSubmit)
    navigate(
      RideNavigationDirections.actionHomeToSearchFullScreen(
        coordinates,
        params,
        source,
        focusOnDestination
      ),
      extras
    )
  } else {
    // Older versions get the same action without extras, so search opens with no shared-element
    // animation.
    navigate(
      RideNavigationDirections.actionHomeToSearchFullScreen(
        coordinates,
        params,
        source,
        focusOnDestination
      )
    )
  }
}
