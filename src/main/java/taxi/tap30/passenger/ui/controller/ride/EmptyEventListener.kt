package taxi.tap30.passenger.ui.controller.ride

import app.di.QuateVikViewModel

/**
 * Drops every QuateVikState; a single shared object works because it holds no state.
 */
object EmptyEventListener : Function1<QuateVikViewModel.QuateVikState, Unit> {
    override fun invoke(it: QuateVikViewModel.QuateVikState) = Unit
}
