/*
 * Supplies RideCancellationReasonViewModel lazily from the owner's ViewModelStore via Koin, so the
 * instance lives as long as that owner's store.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import ride.cancellation.RideCancellationReasonViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PassengerViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<RideCancellationReasonViewModel> {
    /**
     * The qualifier and parameters apply only on first creation.
     */
    override fun invoke() = owner.getViewModel(qualifier, RideCancellationReasonViewModel::class, parameters)
}
