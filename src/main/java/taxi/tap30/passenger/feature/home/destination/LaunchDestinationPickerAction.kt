/*
 * Starts the screen's search intent for a result, using the screen's request code.
 */
package taxi.tap30.passenger.feature.home.destination

class LaunchDestinationPickerAction(
    private val screen: SelectNewDestinationScreen,
) : () -> Unit {

    override operator fun invoke() {
        try {
            screen.startActivityForResult(
                screen.createSearchIntent(),
                screen.searchRequestCode
            )
        } catch (e: Exception) {
            // Any exception from building or launching the intent is printed and swallowed, so
            // callers never see it.
            e.printStackTrace()
        }
    }

}
