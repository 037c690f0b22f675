/*
 * Looks up a PlacesViewModel through Koin's getSharedViewModel on each invoke. The instance comes
 * from the fragment's host activity store, so other fragments of that activity get the same one.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import places.PlacesViewModel

internal class SharedViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PlacesViewModel {
    override fun invoke(): PlacesViewModel =
        fragment.getSharedViewModel(qualifier, PlacesViewModel::class, parameters)
}
