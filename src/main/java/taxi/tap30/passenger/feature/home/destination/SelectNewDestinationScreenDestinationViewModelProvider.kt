/*
 * Supplies the FavoriteViewModel that Koin shares across the fragment's hosting activity, so
 * fragments of that activity see the same instance and state.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import app.favorite3.FavoriteViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the shared [FavoriteViewModel] for [fragment].
 */
class SelectNewDestinationScreenDestinationViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<FavoriteViewModel> {
    /**
     * A null qualifier selects the unqualified definition, and null parameters pass no injection
     * arguments to the view model's definition.
     */
    override fun invoke(): FavoriteViewModel =
        fragment.getSharedViewModel(qualifier, FavoriteViewModel::class, parameters)
}
