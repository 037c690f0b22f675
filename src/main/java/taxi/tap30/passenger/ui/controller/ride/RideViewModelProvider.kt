/*
 * Supplies RideViewModel through Koin from the fragment's host activity store, so fragments of one
 * activity share one instance per qualifier. Each call reuses the stored qualifier and parameter
 * factory, and the result is typed only as ViewModel.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.ride.RideViewModel

class RideViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(qualifier, RideViewModel::class, parameters)
    }
}
