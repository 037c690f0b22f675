/*
 * Supplies InRideQuateVikReminderViewModel through Koin from the fragment's host activity store,
 * so every fragment of that activity gets the same instance for a given qualifier. Each call
 * reuses the stored qualifier and parameter factory.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import quatevik.viewmodel.InRideQuateVikReminderViewModel

class SharedRideStatsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, InRideQuateVikReminderViewModel::class, parameters)
    }
}
