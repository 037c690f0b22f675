/*
 * Suspend endpoints that load tutorial hints, report which hints were viewed, and mark one hint as
 * fulfilled.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HintApi {
    @GET("v2.1/support/tutorial/hint")
    Object getHints(Continuation<? super ApiResponse<GetHintsDto>> continuation);

    @POST("v2.1/support/tutorial/hint/view")
    Object viewHints(@Body ViewHintsRequest viewHintsRequest, Continuation<? super ApiResponse<VoidDto>> continuation);

    /**
     * Fulfilment is a PATCH with only the key in the path and no request body.
     */
    @PATCH("v2.1/support/tutorial/hint/{key}/fulfill")
    Object fulfillHints(@Path("key") String key, Continuation<? super ApiResponse<VoidDto>> continuation);
}
