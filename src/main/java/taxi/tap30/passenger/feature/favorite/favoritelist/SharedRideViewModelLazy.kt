/*
 * Returns, on each call, the FavoriteViewModel that Koin resolves through the fragment's activity.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.favorite3.FavoriteViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [FavoriteViewModel] shared with the fragment's activity.
 */
class SharedRideViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Since the instance is kept at activity level, fragments of the same activity share one
     * FavoriteViewModel.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(qualifier, FavoriteViewModel::class, parameters)
}
