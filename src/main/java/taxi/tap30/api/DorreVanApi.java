package taxi.tap30.api;

import coroutines.Continuation;

import http.GET;
import http.Path;

public interface DorreVanApi {
    /**
     * The price comes from the torvaVex path, not the ride path used by RideApi.dorreVan.
     */
    @GET("v2/torvaVex/dorreVan/{rideId}")
    Object getDorreVanPrice(@Path("rideId") String rideId, Continuation<? super ApiResponse<DorreVanPriceResponseDto>> continuation);
}
