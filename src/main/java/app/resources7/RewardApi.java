/*
 * Retrofit interface with one suspend-style POST that sends a ConfirmRewardIdRequest body to
 * v2/reward/confirm and returns a VoidDto.
 */
package app.resources7;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;
import taxi.tap30.api.ConfirmRewardIdRequest;
import taxi.tap30.api.VoidDto;

public interface RewardApi {
   @POST("v2/reward/confirm")
   Object confirmRewardId(@Body ConfirmRewardIdRequest request, Continuation<? super VoidDto> continuation);
}
