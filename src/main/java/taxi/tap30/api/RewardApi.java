/*
 * Suspend endpoints that list user rewards, update one reward by redeem id, and redeem a voucher.
 */
package taxi.tap30.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RewardApi {
    @GET("v2/reward/userReward")
    Object getAllRewards(Continuation<? super ApiResponse<GetAllRewardsResponseDto>> continuation);

    /**
     * redeemId fills the path, while the change itself travels in the PATCH body.
     */
    @PATCH("v2/reward/userReward/{redeemId}")
    Object updateReward(@Path("redeemId") String redeemId, @Body UpdateRewardApiRequest updateRewardApiRequest, Continuation<? super VoidDto> continuation);

    /**
     * Returns ApiResponse-wrapped details, unlike the bare VoidDto from updateReward.
     */
    @POST("v2/redeem")
    Object redeem(@Body RedeemVoucherRequestDto redeemVoucherRequestDto, Continuation<? super ApiResponse<RedeemVoucherResponseDto>> continuation);
}
