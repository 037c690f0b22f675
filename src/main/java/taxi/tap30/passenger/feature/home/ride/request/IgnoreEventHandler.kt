/*
 * Handler for app state updates that discards every state it receives and does nothing.
 */
package taxi.tap30.passenger.feature.home.ride.request

import app.di4.NotificationViewModel

object IgnoreEventHandler : (NotificationViewModel.AppState) -> Unit {
    override fun invoke(appState: NotificationViewModel.AppState) = Unit
}
