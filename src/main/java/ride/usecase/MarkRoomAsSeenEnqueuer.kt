/*
 * Marks a chat room as seen in the background by queuing a one-time MarkRoomAsSeenWorker job with
 * WorkManager, with the room id packed into its input data.
 */
package ride.usecase

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import chat.MarkRoomAsSeen
import chat.ChatRoomId
import taxi.tap30.passenger.feature.ride.chat.MarkRoomAsSeenWorker

class MarkRoomAsSeenEnqueuer : MarkRoomAsSeen {
    override fun execute(context: Context, roomId: ChatRoomId) {
        val markAsSeenWorker = OneTimeWorkRequestBuilder<MarkRoomAsSeenWorker>().setInputData(
            MarkRoomAsSeenWorker.createData(roomId),
        ).build()
        // Returns at once, and WorkManager runs the job later.
        WorkManager.getInstance(context).enqueue(markAsSeenWorker)
    }
}
