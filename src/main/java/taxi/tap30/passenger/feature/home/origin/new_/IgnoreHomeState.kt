package taxi.tap30.passenger.feature.home.origin.new_

import taxi.tap30.passenger.feature.home.HomeViewModel

/**
 * Ignores every emitted state.
 */
private val IgnoreHomeState: (HomeViewModel.HomeState) -> Unit = {}
