/*
 * Supplies the RideRequestConfig view model kept in the host activity's ViewModel store, looked up
 * through Koin with the captured qualifier and parameters only when invoked.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import riderequest.RideRequestConfig

class SharedRideRequestConfigProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RideRequestConfig {
    override fun invoke(): RideRequestConfig {
        // Activity scope means sibling fragments using the same qualifier read and write one
        // shared instance.
        return fragment.getSharedViewModel<RideRequestConfig>(qualifier, parameters)
    }

}
