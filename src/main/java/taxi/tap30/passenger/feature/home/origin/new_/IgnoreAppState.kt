package taxi.tap30.passenger.feature.home.origin.new_

import app.di4.NotificationViewModel

/**
 * Ignores every emitted state.
 */
private val IgnoreAppState: (NotificationViewModel.AppState) -> Unit = {}
