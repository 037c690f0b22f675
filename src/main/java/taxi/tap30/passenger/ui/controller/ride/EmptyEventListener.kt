package taxi.tap30.passenger.ui.controller.ride

import app.di.QuateVikViewModel

/**
 * Drops every QuateVikState; a single shared object works because it holds no state.
 */
object EmptyEventListener : Function1<QuateVikViewModel.State, Unit> {
    override fun invoke(it: QuateVikViewModel.State) = Unit
}
