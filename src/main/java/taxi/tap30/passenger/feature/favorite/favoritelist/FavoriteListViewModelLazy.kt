/*
 * Returns, on each call, the LocationDataMapViewModel that Koin keeps in the owner's
 * ViewModelStore.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.locationmap.LocationDataMapViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [LocationDataMapViewModel] scoped to [owner].
 */
class FavoriteListViewModelLazy(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Repeated calls for the same owner return one instance while its store lives; a null
     * qualifier selects the unqualified definition.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(qualifier, LocationDataMapViewModel::class, parameters)
}
