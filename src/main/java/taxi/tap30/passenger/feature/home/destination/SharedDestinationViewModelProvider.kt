package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import favorite.FavoriteViewModel
import value.a_2
import to.getSharedViewModel

internal class SharedDestinationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?
) : () -> FavoriteViewModel {
    /**
     * Resolved on each call. A null qualifier or null parameters are passed through unchanged.
     */
    override fun invoke(): FavoriteViewModel = fragment.getSharedViewModel(
        qualifier,
        FavoriteViewModel::class,
        parameters
    )
}
