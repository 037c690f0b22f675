/*
 * Announces each received state's address through the view for accessibility; states with a null
 * address announce nothing.
 */
package taxi.tap30.passenger.feature.home.destination

import android.view.View
import nearby.viewmodel.AbstractNearbyViewModel

internal class AddressAnnouncer(private val view: View) : (AbstractNearbyViewModel.State) -> Unit {
    override fun invoke(state: AbstractNearbyViewModel.State) {
        state.address?.run(view::announceForAccessibility)
    }
}
