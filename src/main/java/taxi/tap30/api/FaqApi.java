/*
 * Retrofit suspend endpoints for the FAQ tree by tag, the unread ticket count, paged and single
 * ticket lookups, and ticket creation.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import taxi.tap30.passenger.domain.entity.FaqTag;

public interface FaqApi {
    @GET("v2.1/faq")
    Object getFaqTree(@Query("tag") FaqTag faqTag, Continuation<? super ApiResponse<FaqTreeResponseDto>> continuation);

    @GET("v2.1/faq/ticket/unreadCount")
    Object getActiveTicketsCount(Continuation<? super ApiResponse<ActiveTicketCountResponseDto>> continuation);

    /**
     * Limit comes before page in the URL path, unlike the query-based paging in other interfaces.
     */
    @GET("v2.1/faq/ticket/{limit}/{page}")
    Object getTickets(@Path("limit") int limit, @Path("page") int page, Continuation<? super ApiResponse<GetTicketsResponseDto>> continuation);

    /**
     * ticketId fills a single path segment, which Retrofit URL-encodes by default.
     */
    @GET("v2.1/faq/ticket/{ticketId}")
    Object getTicketById(@Path("ticketId") String ticketId, Continuation<? super ApiResponse<GetTicketByIdResponseDto>> continuation);

    /**
     * The response is a bare VoidDto, not wrapped in ApiResponse.
     */
    @POST("v2.1/faq/ticket")
    Object createTicket(@Body NewTicketRequestDto newTicketRequestDto, Continuation<? super VoidDto> continuation);
}
