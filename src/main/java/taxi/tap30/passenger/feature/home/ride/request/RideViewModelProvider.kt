/*
 * Fetches the OriginSelectViewModel that Koin shares with the fragment's host activity, passing
 * the optional qualifier and parameter factory through; the lookup runs again on every call.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.resources7.OriginSelectViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class RideViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> OriginSelectViewModel {
    override fun invoke(): OriginSelectViewModel {
        return fragment.getSharedViewModel(qualifier, OriginSelectViewModel::class, parameters)
    }
}
