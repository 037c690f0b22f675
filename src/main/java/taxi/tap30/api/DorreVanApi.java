package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DorreVanApi {
    /**
     * The price comes from the torvaVex path, not the ride path used by RideApi.dorreVan.
     */
    @GET("v2/torvaVex/dorreVan/{rideId}")
    Object getDorreVanPrice(@Path("rideId") String rideId, Continuation<? super ApiResponse<DorreVanPriceResponseDto>> continuation);
}
