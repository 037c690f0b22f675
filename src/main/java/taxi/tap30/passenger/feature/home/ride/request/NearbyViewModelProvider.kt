package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import parameters.a_2
import value.Qualifier
import nearby.viewmodel.AbstractNearbyViewModel
import to.getSharedViewModel

/**
 * Gets the AbstractNearbyViewModel through getSharedViewModel; the optional qualifier and
 * parameters are forwarded exactly as given.
 */
class NearbyViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: (() -> a_2)?) : () -> AbstractNearbyViewModel {
    override fun invoke(): AbstractNearbyViewModel {
        return fragment.getSharedViewModel(qualifier, AbstractNearbyViewModel::class, parameters)
    }
}
