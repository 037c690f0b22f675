/*
 * Builds the inbox stream from a one-time repository fetch and the flow of read message ids,
 * marking a message seen if it already was or its id is among the read ids.
 */
package app.inbox.usecase

import app.inbox.data.InboxRepository
import app.messages.MessageReadSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import taxi.tap30.passenger.feature.inbox.InboxMessage

class GetInboxMessages(
    private val inboxRepository: InboxRepository,
    private val inboxDataStore: MessageReadSource,
) {
    fun getInbox(): Flow<List<InboxMessage>> {
        // combine waits for both flows to emit once, then re-maps the one fetched list each time
        // the read ids change.
        return combine(
            flow {
                emit(inboxRepository.getInbox())
            },
            inboxDataStore.readMessageIds(),
        ) { it, seenMessages ->
            it.map { message -> message.copy(seen = message.seen || seenMessages.contains(message.id)) }
        }
    }
}
