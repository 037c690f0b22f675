/*
 * Implements CancellationNavigator by showing the cancellation-reason fragment destination for a
 * ride inside the given activity.
 */
package ride.cancellation

import android.app.Activity
import navigation.CancellationNavigator
import deeplink.FragmentDestination
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.domain.entity.CancellationReason

internal class CancellationRidePenaltyNavigator : CancellationNavigator {

    override fun openCancellationRidePenalty(
        activity: Activity,
        rideId: String,
        cancellationReason: CancellationReason
    ) {
        // Builds the destination from the ride id and reason, then hands it with the activity to
        // showFragment.
        FragmentActivity.showFragment(
            activity, FragmentDestination.CancellationReason(
                rideId, cancellationReason
            )
        )
    }
}
