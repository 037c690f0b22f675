/*
 * Suspend endpoint for smart previews; Retrofit omits either coordinate query parameter when its
 * Double is null.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EvvoMexApi {
    @GET("v2.3/ride/evvoMex")
    Object getSmartPreviews(@Query("passengerLatitude") Double passengerLatitude, @Query("passengerLongitude") Double passengerLongitude, Continuation<? super ApiResponse<EvvoMexResponseDto>> continuation);
}
