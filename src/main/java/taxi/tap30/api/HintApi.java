package taxi.tap30.api;

import coroutines.Continuation;

import http.Body;
import http.GET;
import http.PATCH;
import http.POST;
import http.Path;

public interface HintApi {
    @GET("v2.1/support/tutorial/hint")
    Object getHints(Continuation<? super ApiResponse<GetHintsDto>> continuation);

    /**
     * Viewed hints travel in the request body, whereas fulfill takes one key in the path.
     */
    @POST("v2.1/support/tutorial/hint/view")
    Object viewHints(@Body ViewHintsRequest viewHintsRequest, Continuation<? super ApiResponse<VoidDto>> continuation);

    @PATCH("v2.1/support/tutorial/hint/{key}/fulfill")
    Object fulfillHints(@Path("key") String key, Continuation<? super ApiResponse<VoidDto>> continuation);
}
