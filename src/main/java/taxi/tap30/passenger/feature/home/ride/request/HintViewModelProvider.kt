/*
 * Fetches the HintViewModel that Koin shares with the fragment's host activity, passing the
 * optional qualifier and parameter factory through; the lookup runs again on every call.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.resources7.HintViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class HintViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> HintViewModel {
    override fun invoke(): HintViewModel {
        return fragment.getSharedViewModel(qualifier, HintViewModel::class, parameters)
    }
}
