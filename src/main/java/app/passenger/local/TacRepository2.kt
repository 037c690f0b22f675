package app.passenger.local

import app.startup2.ApproveTacRequestDto
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class TacRepository2(
    private val api: TacApi
) : TacRepository {

    /**
     * Conflated: only the latest status is kept, and new collectors receive it first.
     */
    private val tacStatusChannel = ConflatedBroadcastChannel<Int>()

    override suspend fun acceptTac(tacVersion: Int) {
        api.approveTac(ApproveTacRequestDto(tacVersion))
    }

    override fun changeTacStatus(status: Int) {
        // The send result is dropped; on this channel it fails only once closed.
        tacStatusChannel.trySend(status).isSuccess
    }

    override fun tacStatusChanges(): Flow<Int> = tacStatusChannel.asFlow()
}
