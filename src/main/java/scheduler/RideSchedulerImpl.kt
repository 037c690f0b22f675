/*
 * Starts and stops ride-status tracking on two fronts together: a unique periodic WorkManager job
 * under one shared name, and RidePollingService. schedule does both, and cancel undoes both by
 * cancelling the same unique name and stopping the same service.
 */
package scheduler

import android.content.Context
import android.content.Intent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.ride.schedule.RideScheduler
import java.util.concurrent.TimeUnit
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.ride.worker.GetRideStatusV22Worker
import taxi.tap30.passenger.service.RidePollingService

private const val RIDE_STATUS_POLLING = "ride_status_polling"

/** Polls the ride's status with GetRideStatusV22Worker while a ride is scheduled (one polling job at a time). */
internal fun scheduleRideStatusPolling(context: Context) {
    // KEEP leaves a job already enqueued under this name untouched, so repeated calls don't
    // restart its 15-minute period.
    WorkManager.getInstance(context).enqueueUniquePeriodicWork(
        RIDE_STATUS_POLLING,
        ExistingPeriodicWorkPolicy.KEEP,
        PeriodicWorkRequest.Builder(GetRideStatusV22Worker::class.java, 15, TimeUnit.MINUTES).build()
    )
}

internal fun cancelRideStatusPolling(context: Context) {
    // Cancels by the shared name, so it reaches the job however many times it was scheduled.
    WorkManager.getInstance(context).cancelUniqueWork(RIDE_STATUS_POLLING)
}

class RideSchedulerImpl(private val context: Context) : RideScheduler {

    override fun schedule(ride: Ride) {
        scheduleRideStatusPolling(context)
        context.startService(Intent(context, RidePollingService::class.java))
    }

    override fun cancel() {
        cancelRideStatusPolling(context)
        context.stopService(Intent(context, RidePollingService::class.java))
    }
}
