/*
 * Background job that reports a chosen search id to SearchRepository.selectSearch. Callers build
 * its input with createData, and doWork reads the id back under the same key.
 */
package taxi.tap30.passenger.search.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.search.remote.SearchId
import search.repository.SearchRepository

class SearchSelectFeedbackWorker(
    appContext: Context,
    val params: WorkerParameters,
) : CoroutineWorker(appContext, params), KoinComponent {

    private val feedbackService: SearchRepository by inject()

    override suspend fun doWork(): Result {
        return try {
            // A missing id skips the call but still counts as success.
            params.inputData.getString(SEARCH_ID)
                ?.let { feedbackService.selectSearch(it) }
            Result.success()
        } catch (exception: Throwable) {
            exception.printStackTrace()
            Result.failure()
        }
    }

    companion object {
        private const val SEARCH_ID = "SEARCH_ID"

        fun createData(id: String): Data = Data.Builder()
            .putString(SEARCH_ID, id)
            .build()
    }
}
