package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.ViewModelStoreOwner
import value.a_2
import app.locationmap.LocationDataMapViewModel
import to.getViewModel

internal class ScopedViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?
) : () -> LocationDataMapViewModel {
    /**
     * Scoped to the given owner, not shared. A null qualifier or null parameters are passed
     * through unchanged.
     */
    override fun invoke(): LocationDataMapViewModel = owner.getViewModel(
        qualifier,
        LocationDataMapViewModel::class,
        parameters
    )
}
