package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PrebookApi {
    /**
     * Price estimation uses v2.2, while the other pre-booking calls use v2.1.
     */
    @POST("v2.2/preBooking/estimatePrice")
    Object estimatePrice(@Body EstimatePrebookPriceRequestDto estimatePrebookPriceRequestDto, Continuation<? super ApiResponse<EstimatePrebookPriceResponseDto>> continuation);

    @POST("v2.1/preBooking")
    Object submitPreBook(@Body PreBookRequestDto preBookRequestDto, Continuation<? super ApiResponse<PreBookResponseDto>> continuation);

    @GET("v2.1/preBooking")
    Object getPreBooks(Continuation<? super ApiResponse<PreBookingsResponseDto>> continuation);

    /**
     * With limit=1 and page=1 fixed in the path, a lookup by id returns a one-entry page of the
     * list response.
     */
    @GET("v2.1/preBooking/search?limit=1&page=1")
    Object getPrebookById(@Query("preBookingId") String preBookingId, Continuation<? super ApiResponse<PreBookingsResponseDto>> continuation);

    @DELETE("v2.1/preBooking/{preBookingId}")
    Object cancelPreBook(@Path("preBookingId") String preBookingId, Continuation<? super ApiResponse<VoidDto>> continuation);
}
