/*
 * Resolves InRideDestinationViewModel with Koin's getViewModel against the given
 * ViewModelStoreOwner. Its lifetime therefore follows that owner. The stored qualifier and
 * optional parameters are passed through.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import ride.safety.InRideDestinationViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SecondaryViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel = owner.getViewModel(qualifier, InRideDestinationViewModel::class, parameters)
}
