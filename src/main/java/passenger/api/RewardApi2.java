package passenger.api;

import java.util.List;

import kotlin.coroutines.Continuation;
import taxi.tap30.passenger.domain.entity.RedeemVoucherData;
import taxi.tap30.passenger.domain.entity.UserReward;

public interface RewardApi2 {
    Object getRewards(Continuation<? super List<UserReward>> continuation);

    Object redeem_1B_khUE(String voucherCode, Continuation<? super RedeemVoucherData> continuation);

    /**
     * Sets the given status and yields a List of rewards rather than only the one updated.
     */
    Object update(UserReward userReward, UserReward.Status status, Continuation<? super List<UserReward>> continuation);
}
