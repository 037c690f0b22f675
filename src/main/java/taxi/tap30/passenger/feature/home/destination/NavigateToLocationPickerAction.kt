/*
 * Hides the keyboard, then navigates from the screen's activity to the search menu destination.
 */
package taxi.tap30.passenger.feature.home.destination

import navigation.MenuDestination

class NavigateToLocationPickerAction(
    private val screen: SelectNewDestinationScreen,
) : () -> Unit {

    override operator fun invoke() {
        screen.hideKeyboard()
        screen.routeNavigator().navigate(screen.requireActivity(), MenuDestination.Search)
    }

}
