package taxi.tap30.passenger

/** The host activity of the loyalty screens opens the reward graph (MenuActivity). */
interface RewardNavigator {
    fun openReward()
}
