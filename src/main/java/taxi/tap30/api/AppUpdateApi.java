package taxi.tap30.api;

import http.GET;
import http.Query;

import reactive.Single;

/**
 * Unlike most APIs here, both calls return Single instead of suspending.
 */
public interface AppUpdateApi {
    @GET("v2/appVersion/")
    Single<ApiResponse<GetUpdateRequirementResponseDto>> getUpdateRequirement(@Query("deviceType") String deviceType);

    @GET("v2/googlePlayServices/")
    Single<ApiResponse<GetGooglePlayServicesUrlResponseDto>> getGooglePlayServicesUrl(@Query("architecture") String architecture, @Query("androidVersion") int androidVersion, @Query("screenDpi") int screenDpi);
}
