/*
 * Supplies RidePaymentMethodViewModel from a ViewModelStoreOwner through Koin's getViewModel,
 * typed as plain ViewModel, when invoked.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.ride.paymentmethod.RidePaymentMethodViewModel

class RidePaymentMethodViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> ViewModel {

  /**
   * The instance lives in the owner's store, so the same owner gets it back on later calls.
   */
  override fun invoke(
  ): ViewModel = owner.getViewModel(
      qualifier,
      RidePaymentMethodViewModel::class,
      parameters
  )
}
