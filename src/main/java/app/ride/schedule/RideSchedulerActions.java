package app.ride.schedule;

import vi.c_2;

public interface RideSchedulerActions {
    c_2 cancel();

    /**
     * schedule accepts any Object here, unlike RideScheduler, which requires a Ride.
     */
    c_2 schedule(Object obj);
}
