/*
 * Runs one ride status request through GetRideStatusV22UseCase as background work, with the use
 * case taken from Koin. doWork reports success when the call returns, and failure after printing
 * the stack trace when it throws, so WorkManager does not retry the work.
 */
package taxi.tap30.passenger.feature.ride.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.java.KoinJavaComponent.inject
import ride.usecase.GetRideStatusV22UseCase

class GetRideStatusV22Worker(
    val appContext: Context,
    val params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    /**
     * Resolved lazily from Koin the first time doWork uses it.
     */
    private val statusService: GetRideStatusV22UseCase by inject(GetRideStatusV22UseCase::class.java)

    override suspend fun doWork(): Result {
        /* Get ride's status by service */
        return kotlin.runCatching {
            statusService.coroutine(Unit)
        }.fold(
            onSuccess = {
                /* Do for success result*/
                Result.success()
            },
            onFailure = {
                /* Do for failure result*/
                it.printStackTrace()
                Result.failure()
            }
        )
    }


}
