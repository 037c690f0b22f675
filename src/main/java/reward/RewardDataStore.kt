package reward

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import taxi.tap30.passenger.domain.entity.UserReward

/**
 * The passenger's rewards as last loaded, and a stream that ticks each time a reward was applied.
 */
class RewardDataStore : RewardStore {
    private var rewards: List<UserReward> = emptyList()
    private val rewardApplied = MutableSharedFlow<Unit>()

    override fun getRewardList(): List<UserReward> = rewards

    override fun getRewardApplyFlow(): Flow<Unit> = rewardApplied

    override fun updateRewardList(rewardList: List<UserReward>) {
        rewards = rewardList
    }

    override suspend fun newRewardApplied() {
        rewardApplied.emit(Unit)
    }
}
