/*
 * Retrofit calls for the inbox: the message list and one message's details.
 */
package inbox

import retrofit2.http.GET
import retrofit2.http.Path
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.inbox.GetInboxMessageDetailsDto
import taxi.tap30.passenger.feature.inbox.GetInboxMessagesDto

interface InboxApi {
    @GET("v2/inbox")
    suspend fun getInboxMessages(): ApiResponse<GetInboxMessagesDto>

    /**
     * Has the same name as the list call; passing an id picks this overload.
     */
    @GET("v2/inbox/{messageId}")
    suspend fun getInboxMessages(@Path("messageId") messageId: String): ApiResponse<GetInboxMessageDetailsDto>
}
