package taxi.tap30.passenger.feature.home.ride.request

import androidx.fragment.app.Fragment
import parameters.a_2
import value.Qualifier
import app.resources7.OriginSelectViewModel
import to.getSharedViewModel

/**
 * Gets OriginSelectViewModel through getSharedViewModel, passing the optional qualifier and
 * parameters through unchanged.
 */
class RideViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: (() -> a_2)?) : () -> OriginSelectViewModel {
    override fun invoke(): OriginSelectViewModel {
        return fragment.getSharedViewModel(qualifier, OriginSelectViewModel::class, parameters)
    }
}
