/*
 * Runs a WorkManager background job that fetches the remote payment setting, retrying when the
 * fetch throws, and reports success to WorkManager whatever the outcome. The nested scheduler's
 * execute enqueues one-time requests for this worker. The worker obtains the fetch use case from
 * Koin when it first uses it.
 */
package taxi.tap30.passenger.feature.ride.paymentmethod.domain.usecase

import payment2.Action
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.delay
import org.koin.java.KoinJavaComponent
import payment.method.usecase.FetchRemotePaymentSetting

/**
 * Fetch payment setting Worker
 *
 * @property params
 *
 */
class FetchPaymentSettingWorker(appContext: Context, val params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    /**
     * Lazily resolved from Koin, so the lookup happens on the first execute call inside doWork.
     */
    val useCase: FetchRemotePaymentSetting by KoinJavaComponent.inject(FetchRemotePaymentSetting::class.java)

    override suspend fun doWork(): Result {
        val maxRetry = 5
        // Up to maxRetry attempts one second apart; a final failure is ignored
        runCatching {
            var retryCount = 0
            while (retryCount < maxRetry) {
                try {
                    useCase.execute()
                    break
                } catch (ignored: Exception) {
                    // With maxRetry 5, five straight failures end after the fifth with no trailing
                    // delay, so at most four one-second waits.
                    retryCount++
                    if (retryCount >= maxRetry)
                        break;

                    delay(1000L)
                }

            }
        }

        // Success is returned even after five failures, so WorkManager does not reschedule this
        // run.
        return Result.success()
    }

    /**
     * Payment setting scheduler
     *
     * @property context
     *
     */
    class PaymentSettingScheduler(val context: Context) : Action {
        override fun execute() {
            val request =
                OneTimeWorkRequest.Builder(FetchPaymentSettingWorker::class.java).build()
            // Each call enqueues a separate request because no unique work name is given.
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
