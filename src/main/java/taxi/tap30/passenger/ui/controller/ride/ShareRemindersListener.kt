/*
 * Passes each reminder list it receives to the legacy in-ride screen's
 * updateQuateVikReminderVisibility.
 */
package taxi.tap30.passenger.ui.controller.ride

import taxi.tap30.passenger.domain.entity.QuateVikReminder

class ShareRemindersListener(private val screen: InRideLegacyScreen) :
        (MutableList<QuateVikReminder>) -> Unit {

  override fun invoke(it: MutableList<QuateVikReminder>): Unit =
      screen.updateQuateVikReminderVisibility(it)
}
