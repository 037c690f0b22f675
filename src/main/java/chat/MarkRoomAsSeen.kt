package chat

import android.content.Context

/** Tells the server, in the background, that the passenger has seen a chat room's messages. */
interface MarkRoomAsSeen {
    fun execute(context: Context, roomId: ChatRoomId)
}
