/*
 * Shows or removes the deafness notification, using one fixed id for both so that dismiss cancels
 * what show posted.
 */
package ride.usecase

import taxi.tap30.passenger.data.NotificationService

class DeafnessNotifier(
    private val notificationHandler: NotificationService,
) {

    fun show(on: Boolean) {
        notificationHandler.showDeafnessNotification(notificationId, on)
    }

    fun dismiss() {
        notificationHandler.cancel(notificationId)
    }

    private companion object {
        const val notificationId = 9846
    }
}
