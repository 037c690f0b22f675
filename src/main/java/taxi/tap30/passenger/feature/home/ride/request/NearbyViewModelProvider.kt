/*
 * Fetches the AbstractNearbyViewModel that Koin shares with the fragment's host activity, passing
 * the optional qualifier and parameter factory through; the lookup runs again on every call and is
 * not cached.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import nearby.viewmodel.AbstractNearbyViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class NearbyViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> AbstractNearbyViewModel {
    override fun invoke(): AbstractNearbyViewModel {
        return fragment.getSharedViewModel(qualifier, AbstractNearbyViewModel::class, parameters)
    }
}
