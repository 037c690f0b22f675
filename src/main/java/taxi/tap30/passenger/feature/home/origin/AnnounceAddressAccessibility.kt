package taxi.tap30.passenger.feature.home.origin

import android.view.View
import nearby.viewmodel.AbstractNearbyViewModel

/**
 * Announces the state's address for accessibility when it is present.
 */
class AnnounceAddressAccessibility(
    val view: View,
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(
    arity = 1,
), kotlin.jvm.functions.Function1<AbstractNearbyViewModel.State, kotlin.Unit> {
    override fun invoke(state: AbstractNearbyViewModel.State) {

        // A null address is skipped, and any other value is announced on the given view.
        state.address?.let(view::announceForAccessibility)
    }
}
