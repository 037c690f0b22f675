/*
 * Handles a broadcast carrying a ride id, a ride status name and a boolean answer. It saves that
 * answer to the local question store and then submits it through the injected use case on a
 * background coroutine. Dependencies are resolved through Koin when first used.
 */
package taxi.tap30.passenger.feature.ride.question

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ride.question.AcNotificationDataStore
import app.ride.question.RideQuestionResponse
import app.ride.question.SubmitRideQuestionUseCase
import taxi.tap30.passenger.data.NotificationService
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class RideQuestionBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    private val useCase: SubmitRideQuestionUseCase by inject()
    private val rideRepository: NotificationService by inject()
    private val questionStore: AcNotificationDataStore by inject()

    private var responseJob: Job? = null
    private val supervisorJob = Job()
    private val scope = CoroutineScope(Dispatchers.Default + supervisorJob)

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            intent.getStringExtra("rideId")?.let { rideIdStr ->
                val rideId = RideId(rideIdStr)
                intent.getStringExtra("rideStatus")?.let {
                    // If the extra is missing, nothing is launched; a name with no matching
                    // constant makes valueOf throw.
                    RideStatus.valueOf(it)
                }?.let {
                    // An absent response extra counts as true.
                    val response = intent.getBooleanExtra("response", true)
                    // Cancelling the previous job means a rapid second answer replaces a pending
                    // submission.
                    responseJob?.cancel()
                    responseJob = scope.launch {
                        questionStore.updateResponse(RideQuestionResponse(response, rideId, it))
                        try {
                            useCase.execute(
                                rideId,
                                it,
                                response
                            )
                        } catch (exception: Throwable) {
                            // Submission failures are only logged; the stored response is kept.
                            exception.printStackTrace()
                        }

                        // Cancelling the scope also cancels supervisorJob, so this receiver
                        // instance cannot launch later work.
                        scope.cancel()
                    }
                }
            }
        }
    }
}
