/*
 * Schedules a given ride, or cancels scheduling; neither call returns a result.
 */
package app.ride.schedule;

import taxi.tap30.passenger.domain.entity.Ride;

public interface RideScheduler {
    void cancel();

    void schedule(Ride ride);
}
