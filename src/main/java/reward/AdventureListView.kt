package reward

/** The adventures list screen: it can open the rewards screen. */
interface AdventureListView {
    fun navigateToRewardScreen()
}
