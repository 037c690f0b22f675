/*
 * Runs as a WorkManager job. doWork reads the ride ID from its input data under the key RIDE_ID
 * and passes it to RideApi2. It reports failure when the ID is absent or the call throws.
 */
package taxi.tap30.passenger.feature.splash.usecase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import passenger.api.RideApi2
import taxi.tap30.passenger.domain.entity.RideId

/** Asks the server to send the receipt of the ride its input names. */
class ReceiptWorker(
    appContext: Context,
    private val params: WorkerParameters,
) : CoroutineWorker(appContext, params), KoinComponent {

    private val rideRepository: RideApi2 by inject()

    override suspend fun doWork(): Result {
        val rideId = params.inputData.getString(RIDE_ID) ?: return Result.failure()
        return try {
            rideRepository.sendRideReceipt(RideId(rideId))
            Result.success()
        } catch (exception: Throwable) {
            // Returns failure rather than retry, so WorkManager marks the job as failed and
            // doesn't run it again.
            Result.failure()
        }
    }

    companion object {
        private const val RIDE_ID = "RIDE_ID"
    }
}
