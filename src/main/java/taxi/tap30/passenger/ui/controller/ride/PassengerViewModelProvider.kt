package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import ride.cancellation.RideCancellationReasonViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import value.ValueProvider

/**
 * Yields RideCancellationReasonViewModel scoped to owner, with qualifier and parameters forwarded
 * as given; it is looked up again on each invoke.
 */
class PassengerViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: ValueProvider, private val parameters: Function0<*>) : Function0<RideCancellationReasonViewModel> {
    override fun invoke() = owner.getViewModel(qualifier, RideCancellationReasonViewModel::class, parameters)
}
