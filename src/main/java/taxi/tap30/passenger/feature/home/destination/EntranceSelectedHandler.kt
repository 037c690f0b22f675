/*
 * Selects an entrance by index and ignores indexes outside the current entrances list.
 */
package taxi.tap30.passenger.feature.home.destination

class EntranceSelectedHandler(
    private val screen: SelectNewDestinationScreen,
) : (Int) -> Unit {

    override operator fun invoke(index: Int) {
        //select entrance
        if (index >= 0 && index <= screen.entrancesViewModel().entrancesFlow.value.size - 1) {
            // Only reached for 0 through size-1, so with 3 entrances an index of 3 or -1 is
            // dropped.
            screen.entrancesViewModel().selectEntrance(index)
        }
    }

}
