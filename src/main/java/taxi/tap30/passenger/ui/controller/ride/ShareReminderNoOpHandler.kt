/*
 * A single shared QuateVikViewModel.State callback that ignores every state it is given.
 */
package taxi.tap30.passenger.ui.controller.ride

import app.di.QuateVikViewModel

object ShareReminderNoOpHandler : (QuateVikViewModel.State) -> Unit {

  override fun invoke(
    it: QuateVikViewModel.State,
  ) {
  }
}
