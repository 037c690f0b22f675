/*
 * Retrofit suspend endpoints that page through active and archived adventures, each taking page
 * and limit as query parameters and returning an ApiResponse-wrapped AdventureResponseDto.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdventureApi {
    @GET("v2.1/adventure/active")
    Object getActiveAdventures(@Query("page") int page, @Query("limit") int limit, Continuation<? super ApiResponse<AdventureResponseDto>> continuation);

    @GET("v2.1/adventure/archived")
    Object getArchivedAdventures(@Query("page") int page, @Query("limit") int limit, Continuation<? super ApiResponse<AdventureResponseDto>> continuation);
}
