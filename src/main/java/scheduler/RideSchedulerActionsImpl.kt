/*
 * Wraps starting and stopping the periodic ride-status polling job in Completables: nothing runs
 * until one is subscribed, and schedule ignores its argument.
 */
package scheduler

import android.content.Context
import app.ride.schedule.RideSchedulerActions
import io.reactivex.Completable

class RideSchedulerActionsImpl(private val context: Context) : RideSchedulerActions {

    override fun cancel(): Completable = Completable.fromAction { cancelRideStatusPolling(context) }

    override fun schedule(obj: Any): Completable = Completable.fromAction { scheduleRideStatusPolling(context) }
}
