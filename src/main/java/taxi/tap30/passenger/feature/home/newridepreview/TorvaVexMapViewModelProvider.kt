/*
 * Supplies the HomeMapState view model kept in the host activity's ViewModel store, looked up
 * through Koin with the captured qualifier and parameters only when invoked.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.home.map.HomeMapState

class TorvaVexMapViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HomeMapState {
    override fun invoke(): HomeMapState {
        // Activity scope lets this screen and the map share one state instance for the same
        // qualifier.
        return fragment.getSharedViewModel<HomeMapState>(qualifier, parameters)
    }

}
