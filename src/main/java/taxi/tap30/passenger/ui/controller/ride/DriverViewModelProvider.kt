/*
 * Supplies a RidePaymentMethodViewModel on demand by asking Koin for it in the owner's
 * ViewModelStore, so the lookup waits until the first invoke.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModelStoreOwner
import app.ride.paymentmethod.RidePaymentMethodViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DriverViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<RidePaymentMethodViewModel> {
    /**
     * Repeated calls return the owner's stored instance.
     */
    override fun invoke() = owner.getViewModel(qualifier, RidePaymentMethodViewModel::class, parameters)
}
