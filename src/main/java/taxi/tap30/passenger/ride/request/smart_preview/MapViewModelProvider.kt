/*
 * Supplies the HomeMapState view model through Koin's getSharedViewModel with the optional
 * qualifier and parameters, so the fragment gets the instance scoped to its host activity rather
 * than to itself.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.home.map.HomeMapState

class MapViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

  override fun invoke(): ViewModel = fragment.getSharedViewModel(
      qualifier = qualifier,
      clazz = HomeMapState::class,
      parameters = parameters
  )
}
