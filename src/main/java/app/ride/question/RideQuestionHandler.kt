/*
 * Collects the data store's response flow on an IO coroutine scope started at construction and
 * cancels the question notification on each emission. Collection keeps running until destroy
 * cancels the scope.
 */
package app.ride.question

import app.driver.questionNotificationId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import taxi.tap30.passenger.data.NotificationService

class RideQuestionHandler(
    private val acNotificationDataStore: AcNotificationDataStore,
    private val notificationHandler: NotificationService
) {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    init {
        scope.launch {
            // The emitted isSend value is not checked, so true and false both cancel.
            acNotificationDataStore.isResponseSend().collect { isSend ->
                notificationHandler.cancel(questionNotificationId)
            }
        }
    }

    fun destroy() {
        scope.cancel()
    }
}
