/*
 * Resolves, through Koin, a PlacesViewModel held by the fragment's activity, so other fragments of
 * that activity asking with the same qualifier get the same instance.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import org.koin.core.qualifier.Qualifier
import places.PlacesViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

internal class SharedSearchViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> PlacesViewModel {
    override fun invoke(): PlacesViewModel = fragment.getSharedViewModel(
        qualifier,
        PlacesViewModel::class,
        parameters
    )
}
