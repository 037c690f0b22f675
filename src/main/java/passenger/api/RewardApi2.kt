/*
 * Suspend calls to list the user's rewards, redeem a code and change a reward's status.
 */
package passenger.api

import taxi.tap30.passenger.domain.entity.RedeemVoucherData
import taxi.tap30.passenger.domain.entity.RewardCode
import taxi.tap30.passenger.domain.entity.UserReward

interface RewardApi2 {
    suspend fun getRewards(): List<UserReward>

    suspend fun redeem(voucherCode: RewardCode): RedeemVoucherData

    /**
     * Returns a full reward list after the status change.
     */
    suspend fun update(userReward: UserReward, status: UserReward.Status): List<UserReward>
}
