/*
 * Supplies SafetyHintsViewModel from a ViewModelStoreOwner through Koin's getViewModel, typed as
 * plain ViewModel, when invoked.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ride.safety.SafetyHintsViewModel

class SafetyHintsViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> ViewModel {

  /**
   * The owner's store keeps the instance, so repeated calls with one owner return it again.
   */
  override fun invoke(
  ): ViewModel = owner.getViewModel(
      qualifier,
      SafetyHintsViewModel::class,
      parameters
  )
}
