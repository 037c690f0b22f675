/*
 * Supplies the OriginSelectViewModel that Koin shares across the fragment's hosting activity, so
 * sibling fragments observe the same instance and its state.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.resources7.OriginSelectViewModel

/**
 * Resolves the shared [OriginSelectViewModel] for [fragment].
 */
class SelectNewDestinationScreenSharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<OriginSelectViewModel> {
    /**
     * A null qualifier selects the unqualified definition; null parameters give the view model's
     * definition no injection arguments.
     */
    override fun invoke(): OriginSelectViewModel =
        fragment.getSharedViewModel(qualifier, OriginSelectViewModel::class, parameters)
}
