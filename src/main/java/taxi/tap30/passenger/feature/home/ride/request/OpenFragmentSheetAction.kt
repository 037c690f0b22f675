/*
 * When run, asks the screen's chat navigator to show a sheet destination, built with false, over
 * the screen's activity.
 */
package taxi.tap30.passenger.feature.home.ride.request

import deeplink.FragmentDestination

class OpenFragmentSheetAction(private val screen: RideRequestScreen) : () -> Unit {
    override fun invoke() {
        screen.chatNavigator().showFragment(screen.requireActivity(), FragmentDestination.Sheet(false))
    }
}
