/*
 * Supplies the DestinationBottomSheetViewModel through Koin's getSharedViewModel with the optional
 * qualifier and parameters. The fragment therefore receives the instance scoped to its host
 * activity and can share it with sibling fragments there.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import evvomex.DestinationBottomSheetViewModel

class SharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

  override fun invoke(): ViewModel = fragment.getSharedViewModel(
      qualifier = qualifier,
      clazz = DestinationBottomSheetViewModel::class,
      parameters = parameters
  )
}
