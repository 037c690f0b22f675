package app.passenger.local

import kotlinx.coroutines.flow.Flow

/** The terms-and-conditions version the user accepted, and changes of its status. */
interface TacRepository {
    suspend fun acceptTac(tacVersion: Int)

    fun changeTacStatus(status: Int)

    fun tacStatusChanges(): Flow<Int>
}
