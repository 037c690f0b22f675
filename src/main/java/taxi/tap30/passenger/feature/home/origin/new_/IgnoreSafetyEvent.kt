package taxi.tap30.passenger.feature.home.origin.new_

import app.safety2.SafetyScreenViewModel

/**
 * Ignores every emitted event.
 */
private val IgnoreSafetyEvent: (SafetyScreenViewModel.Event) -> Unit = {}
