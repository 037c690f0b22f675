/*
 * Holds a list of user rewards with a setter, a Flow of Unit events, and newRewardApplied, a
 * Kotlin suspend function.
 */
package reward;

import kotlin.coroutines.Continuation;

import java.util.List;

import taxi.tap30.passenger.domain.entity.UserReward;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public interface RewardStore {
    List<UserReward> getRewardList();
    Flow<Unit> getRewardApplyFlow();
    void updateRewardList(List<UserReward> rewardList);
    Object newRewardApplied(Continuation<? super Unit> continuation);
}
