/*
 * Obtains RideCancellationReasonViewModel from a ViewModelStoreOwner through Koin on demand,
 * handing it back typed only as ViewModel.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import ride.cancellation.RideCancellationReasonViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RideCancellationReasonViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> ViewModel {

  /**
   * The owner's store keeps the instance, so repeat calls with one owner reuse it. Callers cast to
   * reach its own API.
   */
  override fun invoke(
  ): ViewModel = owner.getViewModel(
      qualifier,
      RideCancellationReasonViewModel::class,
      parameters
  )
}
