package app.passenger.data

import domain.RewardRepository
import mapper.mapToAddRedeemVoucherRequestDto
import mapper.mapToRewards
import taxi.tap30.api.RewardApi
import taxi.tap30.api.UpdateRewardApiRequest
import taxi.tap30.passenger.domain.entity.RedeemVoucherData
import taxi.tap30.passenger.domain.entity.UserReward

class RewardRepositoryImp(val api: RewardApi) : RewardRepository {

    override suspend fun getRewards(): List<UserReward> {
        return with(api.getAllRewards().data) {
            mapToRewards(this)
        }
    }

    override suspend fun redeem(voucherCode: String): RedeemVoucherData {
        val dto = mapToAddRedeemVoucherRequestDto(voucherCode)
        val response = api.redeem(dto).data
        // The voucher is already redeemed when this runs, so a failure fetching rewards throws
        // even though the redemption went through.
        val rewards = getRewards()
        return RedeemVoucherData(rewards, response.successMessage)
    }

    override suspend fun update(reward: UserReward, status: UserReward.Status): List<UserReward> {
        // The update reply is not used; the list comes from a fresh fetch.
        api.updateReward(reward.id, UpdateRewardApiRequest(status.key)).result
        return getRewards()
    }
}
