/*
 * Loads a ride question, submits the passenger's yes/no answer to it and reports the results.
 * onCreate starts three coroutines: one collects the local question flow into State.rideQuestion,
 * one reads the first stored rating and then collects the remote question for that ride into the
 * same field, and one watches the notification store. Because both loaders write the same field,
 * the latest emission wins. sendResponse records the answer in the notification store, submits it,
 * and reports Loading, Success or Fail through the sendResponse LiveData.
 */
package app.ride.question

import androidx.lifecycle.LiveData
import app.di.RideQuestion
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import rate.PaymentProvider
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.fenbenix.InitialStateViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sms.SingleLiveEvent
import taxi.tap30.passenger.domain.entity.RideId

class RideQuestionViewModel(
    private val getRideQuestionUseCase: GetRideQuestionUseCase,
    private val getRemoteRideQuestionUseCase: GetRemoteRideQuestionUseCase,
    private val submitRideQuestionUseCase: SubmitRideQuestionUseCase,
    private val errorParser: DefaultErrorParser,
    private val acNotificationDataStore: AcNotificationDataStore,
    private val rateDataStore: PaymentProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<RideQuestionViewModel.State>(RideQuestionViewModel.State(), coroutineDispatcherProvider) {

    /**
     * Besides carrying results, its Loading value is the in-flight flag that sendResponse checks.
     */
    private val mutableSendResponse = SingleLiveEvent<Resource<Boolean>>()
    val sendResponse: LiveData<Resource<Boolean>> = mutableSendResponse

    private fun getRideQuestion(rideId: RideId) {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // Each emission replaces rideQuestion with Success. An exception from the flow
                    // ends collection and is handled by onFailure.
                    getRemoteRideQuestionUseCase.execute(rideId).collect { question ->
                        applyState { copy(rideQuestion = Success(question)) }
                    }
                }

                    .onFailure { throwable ->
                        throwable.printStackTrace()
                        // Fail keeps both the raw throwable and the parsed error.
                        applyState { copy(rideQuestion = Fail(throwable, errorParser.parse(throwable))) }
                    }
            }
        }
    }

    private fun observeLastRating() {
        launch {
            withContext(ioDispatcher()) {
                // Only the first rating is read, so later ratings never start another remote
                // fetch. An empty flow gives null, and then nothing is fetched.
                val lastRating = rateDataStore.ratingFlow().firstOrNull()
                lastRating?.let {
                    // getRideQuestion launches its own coroutine, so this call returns at once.
                    getRideQuestion(it.rideId)
                }
            }
        }
    }

    private fun observeNotificationChanges() {
        launch {
            // Only a true response is forwarded as Success(true). A false response changes
            // nothing.
            acNotificationDataStore.isResponseSend().collect { response ->
                if (response.response)
                    mutableSendResponse.value = Success(true)
            }
        }
    }

    private fun updateRideQuestionStatus() {
        // Loading means a load has already started, so returning here avoids a second
        // collector.
        if (currentState.rideQuestion is Loading)
            return

        // A Success already on screen stays visible during a refresh instead of dropping back to
        // Loading.
        if (currentState.rideQuestion !is Success) {
            applyState { copy(rideQuestion = Loading) }
        }

        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // Null emissions are skipped, so the state stays as it was until a real
                    // question arrives.
                    getRideQuestionUseCase.execute()
                        .filterNotNull()
                        .collect { question ->
                            applyState { copy(rideQuestion = Success(question)) }
                        }
                }

                    .onFailure { throwable ->
                        throwable.printStackTrace()
                        applyState { copy(rideQuestion = Fail(throwable, errorParser.parse(throwable))) }
                    }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        acNotificationDataStore.clear()
        updateRideQuestionStatus()
        observeLastRating()
        observeNotificationChanges()
    }

    fun sendResponse(response: Boolean) {
        // Both values come from the loaded question. If its data is null, the answer is neither
        // stored nor submitted.
        val rideId = currentState.rideQuestion.data?.rideId ?: return
        val rideStatus = currentState.rideQuestion.data?.rideStatus ?: return

        // The answer is stored before the in-flight check. A repeated call during a submission
        // still updates the stored answer but is not sent again.
        acNotificationDataStore.updateResponse(RideQuestionResponse(
            response = response,
            rideId = rideId,
            rideStatus = rideStatus
        ))

        // A submission is already in progress
        if (mutableSendResponse.value is Loading)
            return
        // Loading marks a submission in flight. The guard above skips new submits until Success
        // or Fail replaces it here.
        mutableSendResponse.value = Loading
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    submitRideQuestionUseCase.execute(
                        rideId,
                        rideStatus,
                        response
                    )
                }
            }

                .onSuccess {
                    // LiveData.value may only be set on the main thread, so the result is posted
                    // on the UI dispatcher.
                    withContext(uiDispatcher()) {
                        mutableSendResponse.value = Success(response)
                    }
                }
                .onFailure {
                    it.printStackTrace()
                    withContext(uiDispatcher()) {
                        // Replacing Loading with Fail reopens the guard, so the user can retry.
                        mutableSendResponse.value = Fail(it, errorParser.parse(it))
                    }
                }
        }
    }

    /**
     * Starts idle until onCreate switches it to Loading.
     */
    data class State(val rideQuestion: Resource<RideQuestion> = IdleState)
}
