/*
 * Adapts the remote reward API to RewardApi2 and maps its responses into domain rewards; redeem
 * and update each refetch the whole reward list after their request, so callers get the
 * post-change state.
 */
package app.passenger.data

import app.driver.mapToRewards
import mapper.mapToAddRedeemVoucherRequestDto
import passenger.api.RewardApi2
import taxi.tap30.api.RewardApi
import taxi.tap30.api.UpdateRewardApiRequest
import taxi.tap30.passenger.domain.entity.RedeemVoucherData
import taxi.tap30.passenger.domain.entity.RewardCode
import taxi.tap30.passenger.domain.entity.UserReward

class RewardRepositoryImp(val api: RewardApi) : RewardApi2 {

    override suspend fun getRewards(): List<UserReward> {
        return api.getAllRewards().data.mapToRewards()
    }

    override suspend fun redeem(voucherCode: RewardCode): RedeemVoucherData {
        val dto = mapToAddRedeemVoucherRequestDto(voucherCode.code)
        val response = api.redeem(dto).data
        // Fetched only after the redeem request returns, so the list reflects the state after
        // redeeming; if either call throws, no result is built.
        val rewards = getRewards()
        return RedeemVoucherData(rewards, response.successMessage)
    }

    override suspend fun update(userReward: UserReward, status: UserReward.Status): List<UserReward> {
        // The update response is ignored, and the returned list comes from a separate fetch made
        // afterwards.
        api.updateReward(userReward.id, UpdateRewardApiRequest(status.key))
        return getRewards()
    }
}
