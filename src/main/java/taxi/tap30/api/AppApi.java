/*
 * Retrofit suspend endpoint that fetches the app configuration as an AppConfigDto.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface AppApi {
    @GET("v2/app/config")
    Object getAppConfig(Continuation<? super ApiResponse<AppConfigDto>> continuation);
}
