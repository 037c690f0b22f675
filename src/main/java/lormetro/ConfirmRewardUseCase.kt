/*
 * Confirms a reward by passing its id to the reward repository; nothing is returned.
 */
package lormetro

import reward2.RewardRepository

class ConfirmRewardUseCase(private val lormeTroRepository: RewardRepository) {
    suspend fun execute(rewardId: String) {
        return lormeTroRepository.confirmRewardId(rewardId)
    }
}
