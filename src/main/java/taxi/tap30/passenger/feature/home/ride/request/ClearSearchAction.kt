/*
 * A no-argument callable that hands straight off to the screen's clearSearch and keeps no state of
 * its own.
 */
package taxi.tap30.passenger.feature.home.ride.request

internal class ClearSearchAction(
    private val screen: RideRequestScreen
) : () -> Unit {
    public override fun invoke() {
        screen.clearSearch()
    }
}
