/*
 * Announces each incoming nearby state's address through the view's accessibility service; a state
 * with a null address announces nothing.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.view.View
import nearby.viewmodel.AbstractNearbyViewModel

class AddressAnnouncer(
    private val view: View,
) : (AbstractNearbyViewModel.State) -> Unit {
    override fun invoke(state: AbstractNearbyViewModel.State) {
        val content = state.address
        if (content != null) view.announceForAccessibility(content)
    }
}
