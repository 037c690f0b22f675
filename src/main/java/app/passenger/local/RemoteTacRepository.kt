/*
 * Sends TAC version approvals to the API and relays status values through a shared flow that keeps
 * the latest one.
 */
package app.passenger.local

import app.startup2.ApproveTacRequestDto
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class RemoteTacRepository(
    private val api: TacApi
) : TacRepository {

    /**
     * With replay 1 and DROP_OLDEST, tryEmit always succeeds without suspending, and a new
     * collector receives only the most recent status.
     */
    private val tacStatusChannel = MutableSharedFlow<Int>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override suspend fun acceptTac(tacVersion: Int) {
        api.approveTac(ApproveTacRequestDto(tacVersion))
    }

    override fun changeTacStatus(status: Int) {
        tacStatusChannel.tryEmit(status)
    }

    override fun tacStatusChanges(): Flow<Int> = tacStatusChannel
}
