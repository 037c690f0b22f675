package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import parameters.a_2
import value.Qualifier
import app.fragment.observer.RideSuggestionViewModel
import to.getSharedViewModel

/**
 * Gets RideSuggestionViewModel through getSharedViewModel; the optional qualifier and parameters
 * are forwarded exactly as given.
 */
class RideSuggestionViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: (() -> a_2)?) : () -> RideSuggestionViewModel {
    override fun invoke(): RideSuggestionViewModel {
        return fragment.getSharedViewModel(qualifier, RideSuggestionViewModel::class, parameters)
    }
}
