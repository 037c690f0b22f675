/*
 * Turns each menu notification into a prebook reservation built from its prebooking time. It
 * passes that reservation to the view model, or passes null when no time is set.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.datastore.Prebook
import taxi.tap30.passenger.datastore.menu.MenuNotifications

internal class PrebookCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<MenuNotifications> {
    override suspend fun emit(value: MenuNotifications) {
        val reservation = value.prebooking.time?.let {
            Prebook.Reservation(it)
        }
        viewModel.handlePrebookReservation(reservation)
    }
}
