package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import parameters.a_2
import value.Qualifier
import app.resources7.HintViewModel
import to.getSharedViewModel

/**
 * Gets HintViewModel through getSharedViewModel, passing the optional qualifier and parameters
 * through unchanged.
 */
class HintViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: (() -> a_2)?) : () -> HintViewModel {
    override fun invoke(): HintViewModel {
        return fragment.getSharedViewModel(qualifier, HintViewModel::class, parameters)
    }
}
