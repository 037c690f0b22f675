/*
 * Parses a paged messages response with Gson and maps it to the domain model through
 * toGetMessageResponse. Three type adapter factories read the "type" label of a message, a body
 * and an originator. Each label picks the matching subtype.
 */
package chat

import app.chat.model.ChatMessage
import app.chat.model.MessageContent
import app.chat.toGetMessageResponse
import chat.di.chatMessageAdapter
import chat.di.chatMessageBodyAdapter
import chat.di.chatMessageOriginatorAdapter
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import taxi.tapsi.chat.domain.Originator
import taxi.tapsi.chat.domain.remote.GetMessagesResponseDto

class ChatDtoAdaptersTest {
    /**
     * All three factories must be registered, because message, body and originator are each chosen
     * by their own type label.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapterFactory(chatMessageAdapter)
        .registerTypeAdapterFactory(chatMessageBodyAdapter)
        .registerTypeAdapterFactory(chatMessageOriginatorAdapter)
        .create()

    @Test
    fun typeLabelsPickTheSubtypesAndTheMessagesMapToTheDomain() {
        // The first message is CHAT with a TEXT body and a SELF originator; the second is
        // ANNOUNCEMENT with an IMAGE body and no originator field.
        val json = """{"messages":[
            {"type":"CHAT","id":"m1","body":{"type":"TEXT","content":"hi","link":null},"roomId":"r1",
             "shouldNotify":true,"seenTime":null,"createdAt":5,"originator":{"type":"SELF","clientId":"c1"},"suggestedReplies":[]},
            {"type":"ANNOUNCEMENT","id":"m2","body":{"type":"IMAGE","url":"u","link":"l"},"roomId":"r1",
             "shouldNotify":false,"seenTime":7,"createdAt":6,"suggestedReplies":[]}
          ],"hasNext":false,"hasPrevious":true}"""

        // JSON is read into the DTO first, and the domain mapping runs on the parsed DTO.
        val response = gson.fromJson(json, GetMessagesResponseDto::class.java).toGetMessageResponse()

        val chat = response.messages[0] as ChatMessage.Chat
        assertEquals(MessageContent.Text("hi", null), chat.body)
        assertEquals(Originator.Self("c1"), chat.originator)
        val announcement = response.messages[1] as ChatMessage.Announcement
        assertEquals(MessageContent.Image("u", "l"), announcement.body)
        // The paging flags survive the mapping; hasPrevious is the one set true in the input.
        assertTrue(response.hasPrevious)
    }
}
