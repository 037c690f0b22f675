/*
 * Supplies a SafetyHintsViewModel lazily from the owner's ViewModelStore through Koin, passing the
 * qualifier and parameters unchanged.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import ride.safety.SafetyHintsViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EventViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<SafetyHintsViewModel> {
    /**
     * The parameters only matter when the store has no instance yet and Koin creates one.
     */
    override fun invoke() = owner.getViewModel(qualifier, SafetyHintsViewModel::class, parameters)
}
