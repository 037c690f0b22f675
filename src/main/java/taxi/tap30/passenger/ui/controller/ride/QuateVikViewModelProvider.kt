package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.di.QuateVikViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class QuateVikViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> ViewModel {

  /**
   * Resolves QuateVikViewModel in the owner's store, so repeated calls with one owner return the
   * same instance.
   */
  override fun invoke(
  ): ViewModel = owner.getViewModel(
      qualifier,
      QuateVikViewModel::class,
      parameters
  )
}
