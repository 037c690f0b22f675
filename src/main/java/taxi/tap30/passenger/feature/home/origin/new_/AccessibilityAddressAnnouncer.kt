package taxi.tap30.passenger.feature.home.origin.new_

import android.view.View
import nearby.viewmodel.AbstractNearbyViewModel

/**
 * An accessibility helper. It announces the state's address, when there is one.
 */
private class AccessibilityAddressAnnouncer(
    private val `view`: View,
) : (AbstractNearbyViewModel.State)->Unit{
    override fun invoke(state: AbstractNearbyViewModel.State) {
        // A null address announces nothing; every non-null address is announced, even if
        // unchanged.
        `state`.`address`?.let(
            `view`::`announceForAccessibility`,
        )
    }
}
