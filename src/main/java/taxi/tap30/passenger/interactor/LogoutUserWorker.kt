/*
 * Logs the user out in the background through WorkManager. Enqueuer.execute packs the auth token
 * and cloud-messaging token into input Data via createData. Later, doWork reads them back under
 * the same keys and passes both to UserRepository.logOut, which is injected through Koin. Because
 * the tokens travel as input Data, the logout can run after the caller is gone.
 */
package taxi.tap30.passenger.interactor

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import org.koin.java.KoinJavaComponent
import androidx.work.WorkManager
import app.passenger.ride.UserRepository

class LogoutUserWorker(appContext: Context, val params: WorkerParameters) : CoroutineWorker(appContext, params) {
    private val userService: UserRepository by KoinJavaComponent.inject(UserRepository::class.java)

    /**
     * This is null when the key is missing or was stored as null, which happens whenever execute
     * gets a null authToken.
     */
    private val authToken by lazy {
        params.inputData.getString("authTokenKey")
    }
    private val cloudMessagingToken by lazy {
        params.inputData.getString("cloudMessagingTokenKey")
    }

    class Enqueuer(private val context: Context) {

        fun execute(authToken: String?, cloudMessagingToken: String) {
            val enqueuRequest = OneTimeWorkRequest.Builder(LogoutUserWorker::class.java)
                .setInputData(createData(authToken, cloudMessagingToken))
                .build()

            WorkManager.getInstance(context).enqueue(
                enqueuRequest
            )
        }
    }

    // Failures are ignored; the work always reports success.
    override suspend fun doWork(): ListenableWorker.Result {
        return try {
            userService.logOut(authToken, cloudMessagingToken)

            ListenableWorker.Result.success()
        } catch (e: Throwable) {
            ListenableWorker.Result.success()
        }
    }

    companion object {
        /**
         * These key strings must match the ones read by authToken and cloudMessagingToken, or
         * doWork would pass nulls to logOut.
         */
        fun createData(authToken: String?, cloudMessagingToken: String): Data {
            return Data.Builder()
                .putString("authTokenKey", authToken)
                .putString("cloudMessagingTokenKey", cloudMessagingToken)
                .build()
        }
    }
}
