package chat.di

import android.content.Context
import chat.MarkRoomAsSeen
import ridestate.GetRideUseCase

/** Marks the current ride's chat room as seen (from the chat notification). */
class SeenChatUseCase(
    private val context: Context,
    private val getRideUseCase: GetRideUseCase,
    private val markRoomAsSeen: MarkRoomAsSeen,
) {
    /** Does nothing when there is no current ride or the ride has no chat room. */
    fun seenMessage() {
        val roomId = getRideUseCase.ride.value?.chatConfig?.getChatRoomId() ?: return
        markRoomAsSeen.execute(context, roomId)
    }
}
