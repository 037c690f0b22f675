/*
 * Passes a tapped entrance index on to the entrance view model.
 */
package taxi.tap30.passenger.feature.home.ride.request

internal class EntranceSelectListener(
    private val screen: RideRequestScreen
) : (Int) -> Unit {
    public override fun invoke(index: Int) {
        val entrancesSize = screen.entranceViewModel().entrancesFlow.value.size
        // With three entrances only 0 to 2 pass, and an empty list selects nothing.
        if (index in 0..entrancesSize - 1) {
            screen.entranceViewModel().selectEntrance(index)
        }
    }
}
