/*
 * Retrofit interface with one suspend-style PUT to v2/user/verifySsn. It sends an
 * SsnVerificationRequest and returns ApiResponse<SsnVerificationResponse>.
 */
package app.resources7;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import taxi.tap30.api.ApiResponse;

public interface UserVerificationApi {
   @PUT("v2/user/verifySsn")
   Object verifySsn(@Body SsnVerificationRequest request, Continuation<? super ApiResponse<SsnVerificationResponse>> continuation);
}
