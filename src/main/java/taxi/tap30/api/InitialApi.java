/*
 * RxJava Single form of the smart location list request.
 */
package taxi.tap30.api;

import retrofit2.http.GET;

import io.reactivex.Single;

public interface InitialApi {
    @GET("v2/smartLocation")
    Single<ApiResponse<SmartLocationResponseDto>> smartLocations();
}
