/*
 * Fetches one inbox message's details, then marks that message read and signals that notifications
 * changed before returning the fetched details.
 */
package app.inbox.usecase

import app.inbox.data.InboxRepository
import app.messages.MessageReadSource
import menu.MenuNotificationSource
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

class GetInboxMessageDetails(
    private val inboxRepository: InboxRepository,
    private val inboxDataStore: MessageReadSource,
    private val notificationDataStore: MenuNotificationSource,
) {
    suspend fun getDetails(messageId: String): InboxMessageDetail {
        val response = inboxRepository.getInboxDetails(messageId)
        // Runs only after the fetch returns, so if getInboxDetails throws, the message is not
        // marked read.
        inboxDataStore.readMessage(messageId)
        notificationDataStore.notificationsChanged()
        return response
    }
}
