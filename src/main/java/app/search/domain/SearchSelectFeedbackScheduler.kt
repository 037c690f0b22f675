/*
 * Queues one background work request for each selected search result. The result's id goes to
 * SearchSelectFeedbackWorker as input data, and the call returns once the request is queued.
 */
package app.search.domain

import android.content.Context
import androidx.work.OneTimeWorkRequest
import usecase.CoroutineUseCase
import androidx.work.WorkManager
import search.model.SearchResultItem
import taxi.tap30.passenger.search.service.SearchSelectFeedbackWorker

class SearchSelectFeedbackScheduler(
    private val context: Context
) : CoroutineUseCase<SearchResultItem, Unit>() {

    override suspend fun coroutine(searchResultItem: SearchResultItem) {
        val request = OneTimeWorkRequest.Builder(SearchSelectFeedbackWorker::class.java)
            .setInputData(SearchSelectFeedbackWorker.createData(searchResultItem.id))
            .build()
        // Only the enqueue call happens here, so the caller does not wait for the worker to run.
        WorkManager.getInstance(context).enqueue(request)
    }

}
