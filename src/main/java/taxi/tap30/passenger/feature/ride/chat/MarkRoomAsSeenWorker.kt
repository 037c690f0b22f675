/*
 * Marks one chat room as seen in the background: createData packs the room id into WorkManager
 * input, and doWork reads it back under the same key and runs MarkRoomAsSeenUseCase.
 */
package taxi.tap30.passenger.feature.ride.chat

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import chat.ChatRoomId
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import usecase.MarkRoomAsSeenUseCase

class MarkRoomAsSeenWorker(
    context: Context,
    val params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {
    private val useCase: MarkRoomAsSeenUseCase by inject()

    override suspend fun doWork(): Result {
        return try {
            // A missing id becomes an empty string, which is still wrapped and passed to the use
            // case.
            val chatRoomId = params.inputData.getString("chatRoomId") ?: ""

            val id = ChatRoomId(chatRoomId)

            useCase.execute(id)
            Result.success()
        } catch (error: Throwable) {
            // Any exception from the use case ends the work as failed, so WorkManager does not
            // retry it.
            Result.failure()
        }
    }

    companion object {
        fun createData(roomId: ChatRoomId): Data {
            return Data.Builder().putString("chatRoomId", roomId.id).build()
        }
    }

}
