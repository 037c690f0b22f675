package reward;

import am.Continuation;

import java.util.List;

import taxi.tap30.passenger.domain.entity.UserReward;

import ul.Unit;

import xm.Flow;

public interface RewardStore {
    List<UserReward> getRewardList();
    Flow<Unit> getRewardApplyFlow();
    void updateRewardList(List<UserReward> rewardList);
    /**
     * Returns Object. The Unit result type appears only on the continuation argument.
     */
    Object newRewardApplied(Continuation<? super Unit> continuation);
}
