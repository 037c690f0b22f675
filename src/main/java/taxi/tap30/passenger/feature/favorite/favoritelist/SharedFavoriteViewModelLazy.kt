/*
 * Returns, on each call, a RideRequestConfig view model that Koin resolves through the fragment's
 * activity.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import riderequest.RideRequestConfig

/**
 * Resolves the [RideRequestConfig] view model shared with the fragment's activity.
 */
class SharedFavoriteViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    /**
     * Because the instance is kept at activity level, every fragment of one activity asking this
     * way gets the same object.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(qualifier, RideRequestConfig::class, parameters)
}
