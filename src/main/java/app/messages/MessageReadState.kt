/*
 * Tracks read message IDs in a state flow that readMessage extends and observers collect.
 */
package app.messages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class MessageReadState : MessageReadSource {
    private val readIds = MutableStateFlow<Set<String>>(emptySet())
    private val messageCount = MutableStateFlow(0)

    override fun readMessageIds(): Flow<Set<String>> = readIds
    override fun readMessage(messageId: String) {
        // A repeated ID yields an equal set, so the state flow emits no new value.
        readIds.value = readIds.value + messageId
    }
}
