/*
 * Reads inbox data from InboxApi, fetching the message list again on every getInbox call while
 * caching each message detail by its id.
 */
package app.inbox.data

import inbox.InboxApi
import taxi.tap30.passenger.feature.inbox.InboxMessage
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

class RemoteInboxRepository(
    private val inboxApi: InboxApi,
) : InboxRepository {

    private val messageDetailsCache = mutableMapOf<String, InboxMessageDetail>()

    override suspend fun getInbox(): List<InboxMessage> {
        return inboxApi.getInboxMessages().data.messages
    }

    override suspend fun getInboxDetails(messageId: String): InboxMessageDetail {
        // The API is called only for an id not yet in the map; if that call throws, nothing is
        // stored, so the next call retries.
        return messageDetailsCache.getOrPut(key = messageId) {
            inboxApi.getInboxMessages(messageId = messageId).data.message
        }
    }
}
