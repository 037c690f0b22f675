/*
 * Holds a passenger's answer to a favorite-location suggestion and reports it to the server once,
 * when the view model is cleared. The three suggestion methods only overwrite feedbackType, so the
 * last one called before clearing decides what is sent. onCreate publishes the configured map
 * style through mapStyle. sendFeedback builds the request and runs the send on the IO dispatcher.
 */
package app.torvevik

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.flow.CoroutineDispatcherProvider
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passenger.api.AppConfigApi
import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.SmartLocationFeedbackType.LATER
import taxi.tap30.SmartLocationFeedbackType.NEVER
import taxi.tap30.SmartLocationFeedbackType.YES
import taxi.tap30.SmartLocationType.FAVORITE
import taxi.tap30.SuggestionFeedbackRequest
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.MapStyle

class TorveVikFeedbackViewModel(
    private val coordinates: Coordinates,
    private val sendTorveVikFeedback: SendTorveVikFeedback,
    private val appRepository: AppConfigApi,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    /**
     * Set once the send attempt has finished, whether it succeeded or not, so later calls to
     * sendFeedback return early.
     */
    private var feedbackSent = false

    private val mapStyleLiveData = MutableLiveData<MapStyle>()
    val mapStyle: LiveData<MapStyle>
        get() = mapStyleLiveData

    /**
     * Defaults to LATER, so leaving without any choice reports the same answer as
     * suggestionRejected.
     */
    private var feedbackType: SmartLocationFeedbackType = LATER

    override fun onCleared() {
        super.onCleared()

        sendFeedback()
    }

    override fun onCreate() {
        super.onCreate()

        // Read once from the config API at creation; later changes there do not reach mapStyle.
        mapStyleLiveData.value = appRepository.mapStyle
    }

    fun suggestionAccepted() {
        feedbackType = YES
    }

    fun suggestionRejected() {
        feedbackType = LATER
    }

    fun suggestionRejectedPermanently() {
        feedbackType = NEVER
    }

    private fun sendFeedback() {
        if (feedbackSent) return

        // The location type is fixed to FAVORITE; only the coordinates and the chosen feedbackType
        // vary between requests.
        val request = SuggestionFeedbackRequest(
            coordinates,
            FAVORITE,
            feedbackType
        )

        launch {
            withContext(ioDispatcher()) {
                // runCatching swallows any exception from the send, so a failed request neither
                // crashes the app nor stops the flag from being set.
                kotlin.runCatching {
                    sendTorveVikFeedback.execute(request)
                }
                feedbackSent = true
            }
        }
    }
}
