/*
 * Runs a WorkManager coroutine job that sends one piece of location suggestion feedback to
 * SuggestionService. createData flattens a SuggestionFeedbackRequest into Data under four string
 * keys, storing the enums by their names. doWork reads the same keys back, rebuilds the request
 * and sends it. The keys in both places must match exactly. Any throwable turns into
 * Result.failure, so the work is not retried.
 */
package taxi.tap30.passenger.feature.favorite.suggestion

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import suggestion.SuggestionService
import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.SmartLocationType
import taxi.tap30.SuggestionFeedbackRequest
import taxi.tap30.passenger.domain.entity.Coordinates

class TorveVikFeedbackWorker(appContext: Context, val params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinComponent {

    companion object {
        /**
         * Coordinates are stored as doubles; the location type and feedback are stored as enum
         * names and parsed back by string comparison.
         */
        fun createData(suggestionFeedbackRequest: SuggestionFeedbackRequest): Data {
            return Data.Builder()
                .putDouble("LocationLatitudeKey", suggestionFeedbackRequest.location.latitude)
                .putDouble("LocationLongitudeKey", suggestionFeedbackRequest.location.longitude)
                .putString("SmartLocationTypeKey", suggestionFeedbackRequest.locationType.name)
                .putString("FeedbackTypeKey", suggestionFeedbackRequest.feedback.name)
                .build()
        }
    }

    /**
     * Resolved lazily from Koin through KoinComponent on first use inside doWork.
     */
    private val getSuggestionRepository: SuggestionService by inject()

    @Suppress("TooGenericExceptionCaught")
    override suspend fun doWork(): Result {
        return try {
            // Missing keys fall back to latitude and longitude 0.0 and to an empty name, which the
            // parsers map to their default values.
            val suggestionFeedbackRequest = SuggestionFeedbackRequest(
                location = Coordinates(
                    params.inputData.getDouble("LocationLatitudeKey", 0.0),
                    params.inputData.getDouble("LocationLongitudeKey", 0.0)
                ),
                locationType = parseLocationType(
                    params.inputData.getString("SmartLocationTypeKey") ?: ""
                ),
                feedback = parseFeedbackType(
                    params.inputData.getString("FeedbackTypeKey") ?: ""
                )
            )
            getSuggestionRepository.sendFeedbackSuggestion(suggestionFeedbackRequest)
            Result.success()
        } catch (e: Throwable) {
            // Catching Throwable also covers errors thrown by the service call, and every one of
            // them is reported as a permanent failure.
            e.printStackTrace()
            Result.failure()
        }
    }

    /**
     * Example: "DESTINATION" maps to DESTINATION. An empty or unrecognised name, as well as
     * "SUGGESTION" itself, falls through to SUGGESTION.
     */
    private fun parseLocationType(name: String): SmartLocationType {
        return when (name) {
            SmartLocationType.FAVORITE.name -> SmartLocationType.FAVORITE
            SmartLocationType.DESTINATION.name -> SmartLocationType.DESTINATION
            else -> SmartLocationType.SUGGESTION
        }
    }

    /**
     * Example: "NEVER" maps to NEVER. An empty or unknown name, or "LATER", yields LATER.
     */
    private fun parseFeedbackType(name: String): SmartLocationFeedbackType {
        return when (name) {
            SmartLocationFeedbackType.YES.name -> SmartLocationFeedbackType.YES
            SmartLocationFeedbackType.NEVER.name -> SmartLocationFeedbackType.NEVER
            else -> SmartLocationFeedbackType.LATER
        }
    }
}
