/*
 * Declares the Retrofit endpoints for one chat room, each a suspend call keyed by the room id in
 * the path. The two GETs share a URL and differ only in the paging query. PostMessageResponseDto
 * unwraps the message the server returns after a post.
 */
package chat.di

import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tapsi.chat.domain.remote.ChatMessageDto
import taxi.tapsi.chat.domain.remote.GetMessagesResponseDto
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

/** The chat room calls of the server; every answer comes in the [ApiResponse] envelope. */
interface DriverChatMessageApi {
    @GET("v2/chat/{roomId}/messages")
    suspend fun fetchRecentMessages(@Path("roomId") chatRoomId: String): ApiResponse<GetMessagesResponseDto>

    /**
     * Retrofit leaves out a null till, so in that case only from is sent.
     */
    @GET("v2/chat/{roomId}/messages")
    suspend fun fetchPagedMessages(
        @Path("roomId") chatRoomId: String,
        @Query("till") till: String?,
        @Query("from") from: Int,
    ): ApiResponse<GetMessagesResponseDto>

    @POST("v2/chat/{roomId}/messages")
    suspend fun postMessage(@Path("roomId") chatRoomId: String, @Body dto: NewChatMessageDto): ApiResponse<PostMessageResponseDto>

    @POST("v2/chat/{roomId}/seen")
    suspend fun markRoomAsSeen(@Path("roomId") chatRoomId: String): ApiResponse<Unit?>
}

data class PostMessageResponseDto(
    @SerializedName("message") val message: ChatMessageDto,
)
