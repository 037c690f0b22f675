/*
 * Reactive form of scheduling, where both calls return Completables that signal completion or an
 * error.
 */
package app.ride.schedule;

import io.reactivex.Completable;

public interface RideSchedulerActions {
    Completable cancel();

    Completable schedule(Object obj);
}
