package app.messages

import kotlinx.coroutines.flow.Flow

/**
 * Read-only access to the ids of the inbox messages the user has opened.
 */
interface MessageReadAccess {
    fun readMessageIds(): Flow<Set<String>>
}
