package app.torvevik

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import taxi.tap30.SuggestionFeedbackRequest
import taxi.tap30.passenger.feature.favorite.suggestion.TorveVikFeedbackWorker

/**
 * Hands the favourite-suggestion feedback to TorveVikFeedbackWorker, so it is sent even after the
 * screen is gone.
 */
class SendTorveVikFeedback(private val context: Context) {
    fun execute(request: SuggestionFeedbackRequest) {
        val work = OneTimeWorkRequest.Builder(TorveVikFeedbackWorker::class.java)
            .setInputData(TorveVikFeedbackWorker.createData(request))
            .build()
        WorkManager.getInstance(context).enqueue(work)
    }
}
