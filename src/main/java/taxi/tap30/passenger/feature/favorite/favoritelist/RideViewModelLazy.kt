/*
 * Returns, on each call, the AddFavoritePeykViewModel that Koin keeps in the owner's
 * ViewModelStore.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.favorite3.AddFavoritePeykViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [AddFavoritePeykViewModel] scoped to [owner].
 */
class RideViewModelLazy(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Calls with the same owner get one instance while that store lives; the qualifier and
     * parameters go to Koin unchanged.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(qualifier, AddFavoritePeykViewModel::class, parameters)
}
