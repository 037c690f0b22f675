/*
 * RxJava Single endpoints that check update requirements by device type and fetch a Play services
 * URL matching architecture, Android version and screen DPI.
 */
package taxi.tap30.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface AppUpdateApi {
    @GET("v2/appVersion/")
    Single<ApiResponse<GetUpdateRequirementResponseDto>> getUpdateRequirement(@Query("deviceType") String deviceType);

    @GET("v2/googlePlayServices/")
    Single<ApiResponse<GetGooglePlayServicesUrlResponseDto>> getGooglePlayServicesUrl(@Query("architecture") String architecture, @Query("androidVersion") int androidVersion, @Query("screenDpi") int screenDpi);
}
