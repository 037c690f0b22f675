package taxi.tap30.passenger.feature.loyalty.ui.controller

import navigation.MenuDestination

// Maps loyalty deep link destinations to the codes LoyaltyHomeScreen handles in onViewCreated.
object LoyaltyDeepLink {
    /**
     * These codes must match the `when` branches in LoyaltyHomeScreen.onViewCreated. Changing a number
     * here without changing it there sends the deep link to the wrong screen, or to none.
     */
    fun getLoyaltyDeepLinkData(loyaltyHome: MenuDestination.LoyaltyHome): Int = 3
    fun getLoyaltyDeepLinkData(loyaltyStarsHelp: MenuDestination.LoyaltyStarsHelp): Int = 5
    fun getLoyaltyDeepLinkData(loyaltyStore: MenuDestination.LoyaltyStore): Int = 1
    fun getLoyaltyDeepLinkData(loyaltyTierBenefits: MenuDestination.LoyaltyTierBenefits): Int = 4
    fun getLoyaltyDeepLinkData(loyaltyPurchaseList: MenuDestination.LoyaltyPurchaseList): Int = 2
}
