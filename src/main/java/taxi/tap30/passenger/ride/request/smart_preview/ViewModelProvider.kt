/*
 * Resolves an AppRepository through Koin's getViewModel with the optional qualifier and
 * parameters, scoped to the given ViewModelStoreOwner so that it lives as long as that owner's
 * store. The lookup runs on each invoke.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import repository.AppRepository

class ViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

  override fun invoke(): ViewModel = owner.getViewModel(
      qualifier = qualifier,
      clazz = AppRepository::class,
      parameters = parameters
  )
}
