package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import value.a_2
import places.PlacesViewModel
import to.getSharedViewModel

internal class SharedSearchViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?
) : () -> PlacesViewModel {
    /**
     * Resolved on each call. A null qualifier or null parameters are passed through unchanged.
     */
    override fun invoke(): PlacesViewModel = fragment.getSharedViewModel(
        qualifier,
        PlacesViewModel::class,
        parameters
    )
}
