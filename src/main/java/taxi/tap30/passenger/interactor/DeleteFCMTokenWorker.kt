/*
 * Schedules a one-time background job that deletes this device's Firebase Cloud Messaging token. A
 * caller builds an Enqueuer with a Context and calls execute, which hands a request for
 * DeleteFCMTokenWorker to WorkManager, and WorkManager later runs doWork.
 */
package taxi.tap30.passenger.interactor

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import androidx.work.WorkManager

class DeleteFCMTokenWorker(appContext: Context, val params: WorkerParameters) : Worker(appContext, params) {

    class Enqueuer(private val context: Context) {

        fun execute() {
            val enqueuRequest = OneTimeWorkRequest.Builder(DeleteFCMTokenWorker::class.java)
                .build()

            WorkManager.getInstance(context).enqueue(
                enqueuRequest
            )
        }
    }

    // Failures are ignored; the work always reports success.
    override fun doWork(): ListenableWorker.Result {
        return try {
            // deleteToken returns a Task that is not awaited, so success is reported once deletion
            // is requested, not when it finishes.
            FirebaseMessaging.getInstance().deleteToken()

            ListenableWorker.Result.success()
        } catch (e: Throwable) {
            ListenableWorker.Result.success()
        }
    }
}
