/*
 * Opens the ride cancellation penalty screen for a ride id and a cancellation reason.
 */
package navigation;

import android.app.Activity;

import taxi.tap30.passenger.domain.entity.CancellationReason;

public interface CancellationNavigator {
    void openCancellationRidePenalty(Activity activity, String rideId, CancellationReason cancellationReason);
}
