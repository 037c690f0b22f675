package taxi.tap30.passenger.feature.promotion.reward.redeem

/** The screen holding the redeem screen: it can show the rewards screen. */
interface RedeemNavigator {
    fun navigateToRewardScreen()
}
