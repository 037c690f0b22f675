package taxi.tap30.passenger.feature.ride;

import kotlin.collections.CollectionsKt;

public enum RideStage {
    /**
     * A new stage counts as a line stage only if it is added to isLine's list.
     */
    ForwardDispatch, ShowUp, DriverToUserOrigin, DriverToPassengerOrigin, DriverToUserDestination, DriverToPassengerDestination, DriverWaiting;

    /**
     * defines whether the current stage is line stage or not.
     *
     * @return true if [this] is one of
     * [RideStage.DriverToUserOrigin], [RideStage.DriverToPassengerOrigin], [RideStage.DriverToUserDestination],
     * [RideStage.DriverToPassengerDestination] or [RideStage.DriverWaiting]
     * or else returns false.
     */
    public final boolean isLine() {
        // Builds a new list on each call; only ForwardDispatch and ShowUp give false.
        return CollectionsKt.listOf(new RideStage[]{DriverToUserOrigin, DriverToPassengerOrigin, DriverToUserDestination, DriverToPassengerDestination, DriverWaiting}).contains(this);
    }
}
