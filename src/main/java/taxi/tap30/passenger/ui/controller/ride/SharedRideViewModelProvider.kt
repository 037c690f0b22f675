/*
 * Resolves activity-shared view models for a fragment through Koin's getSharedViewModel. Invoking
 * yields InRideMapViewModel, and a separate method yields InRideQuateVikReminderViewModel. Both
 * lookups use the same qualifier and parameters, so one provider cannot pass different ones to
 * each.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.di.InRideMapViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import quatevik.viewmodel.InRideQuateVikReminderViewModel

class SharedRideViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?,
) : () -> ViewModel {

  /**
   * Fragments of the same activity share one InRideMapViewModel instance through this lookup.
   */
  override fun invoke(
  ): ViewModel = fragment.getSharedViewModel(
      qualifier,
      InRideMapViewModel::class,
      parameters
  )

  /**
   * The InRideQuateVikReminderViewModel shared through the fragment's activity; qualifier and
   * parameters are passed to Koin as given.
   */
  fun inRideQuateVikReminderViewModel(): InRideQuateVikReminderViewModel = fragment.getSharedViewModel(
      qualifier,
      InRideQuateVikReminderViewModel::class,
      parameters
  )
}
