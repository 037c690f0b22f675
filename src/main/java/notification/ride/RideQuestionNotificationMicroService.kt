/*
 * Shows a question notification for a ride each time the ride question use case emits one. onStart
 * collects that flow and skips null emissions and items without a questionDto. For each remaining
 * item, it maps the DTO to RideQuestionInfo and passes it, together with the ride id and status,
 * to NotificationService.
 */
package notification.ride

import app.driver.RideQuestionInfo
import app.flow.CoroutineDispatcherProvider
import ridestate.GetRideUseCase
import app.ride.question.GetRideQuestionUseCase
import app.base.LifecycleController
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import taxi.tap30.passenger.data.NotificationService
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.ride.RideQuestionDto

class RideQuestionNotificationMicroService(
    val notificationHandler: NotificationService,
    val getRideUseCase: GetRideUseCase,
    val getRideQuestionUseCase: GetRideQuestionUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : LifecycleController(coroutineDispatcherProvider) {
    /**
     * The ride id is passed as the plain string taken from the item's rideId.
     */
    fun showQuestionNotification(rideId:String,rideStatus: RideStatus, question: RideQuestionDto){
        notificationHandler.showQuestionNotification(rideId = rideId, rideStatus = rideStatus,question.toRideQuestionInfo())
    }

    /**
     * Only the title and the positive and negative texts are copied into RideQuestionInfo.
     */
    fun RideQuestionDto.toRideQuestionInfo(): RideQuestionInfo {
        return RideQuestionInfo(
            title = title,
            positiveText = positiveText,
            negativeText = negativeText
        )
    }
    override fun onStart() {
        launch {
            // The outer runCatching ends collection quietly if the flow itself fails.
            runCatching {
                getRideQuestionUseCase.execute().filterNotNull().collect {
                    // The inner runCatching contains a failure in a single emission, so the
                    // collector keeps receiving later questions.
                    runCatching {
                        it.questionDto?.let { question ->
                            showQuestionNotification(it.rideId.id,it.rideStatus, question)
                        }
                    }
                }
            }
        }
    }

    override fun onStop() {
    }
}
