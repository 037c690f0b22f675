package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import favorite.FavoriteViewModel
import parameters.a_2
import value.Qualifier
import to.getSharedViewModel

/**
 * Gets FavoriteViewModel through getSharedViewModel, passing the optional qualifier and parameters
 * through unchanged.
 */
class FavoriteViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: (() -> a_2)?) : () -> FavoriteViewModel {
    override fun invoke(): FavoriteViewModel {
        return fragment.getSharedViewModel(qualifier, FavoriteViewModel::class, parameters)
    }
}
