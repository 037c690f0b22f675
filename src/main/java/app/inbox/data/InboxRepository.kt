package app.inbox.data

import taxi.tap30.passenger.feature.inbox.InboxMessage
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

/**
 * The user's inbox: the message list and each message's details.
 */
interface InboxRepository {
    suspend fun getInbox(): List<InboxMessage>

    suspend fun getInboxDetails(messageId: String): InboxMessageDetail
}
