/*
 * Forwards each reminder list it receives to the screen, which sets reminder visibility from it.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.domain.entity.QuateVikReminder

class ShareReminderListener(private val screen: InRideRedesignScreen) : Function1<List<QuateVikReminder>, Unit> {
    override fun invoke(it: List<QuateVikReminder>) {
        screen.setQuateVikReminderVisibility(it)
    }
}
