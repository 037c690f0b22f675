/*
 * Retrofit suspend endpoints that list, add, delete and patch smart locations under
 * v2/smartLocation.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FavoriteApi {
    @GET("v2/smartLocation")
    Object getSmartLocations(Continuation<? super ApiResponse<SmartLocationResponseDto>> continuation);

    @POST("v2/smartLocation")
    Object addFavorite(@Body AddSmartLocationRequestDto addSmartLocationRequestDto, Continuation<? super ApiResponse<AddSmartLocationResponseDto>> continuation);

    /**
     * Delete takes an int id, whereas updateFavorite takes a String; both fill the same path
     * segment.
     */
    @DELETE("v2/smartLocation/{id}")
    Object removeFavorite(@Path("id") int id, Continuation<? super VoidDto> continuation);

    /**
     * Sends a partial update body and receives the same AddSmartLocationResponseDto as
     * addFavorite.
     */
    @PATCH("v2/smartLocation/{id}")
    Object updateFavorite(@Path("id") String id, @Body UpdateSmartLocationRequestDto updateSmartLocationRequestDto, Continuation<? super ApiResponse<AddSmartLocationResponseDto>> continuation);
}
