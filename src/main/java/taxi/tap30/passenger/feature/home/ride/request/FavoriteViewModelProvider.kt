/*
 * Fetches the FavoriteViewModel that Koin shares with the fragment's host activity, passing the
 * optional qualifier and parameter factory through; each call asks Koin again instead of keeping
 * the result.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import app.favorite3.FavoriteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class FavoriteViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> FavoriteViewModel {
    override fun invoke(): FavoriteViewModel {
        return fragment.getSharedViewModel(qualifier, FavoriteViewModel::class, parameters)
    }
}
