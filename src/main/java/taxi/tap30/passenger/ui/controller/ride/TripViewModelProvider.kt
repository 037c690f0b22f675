/*
 * Supplies InRideNavigationViewModel lazily from the owner's ViewModelStore through Koin; the
 * lookup happens only when invoked.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import app.ride.navigation.InRideNavigationViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TripViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<InRideNavigationViewModel> {
    /**
     * A repeat call on the same owner reuses the stored instance rather than creating another.
     */
    override fun invoke() = owner.getViewModel(qualifier, InRideNavigationViewModel::class, parameters)
}
