/*
 * Builds the navigation actions for the loyalty screens. Actions without arguments become
 * ActionOnlyNavDirections, and the rest carry a Bundle in the private ArgsDirections. Some bundles
 * are filled here key by key; others come from the toBundle of an args class. Either way, the keys
 * written here must match the keys the destination's args class reads.
 */
package app.loyalty.nav

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import loyalty.R
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.SeasonChange
import taxi.tap30.passenger.datastore.TierType

/**
 * The loyalty screens' actions; each argument is stored under the name its destination's args read.
 */
class LoyaltyNavDirections private constructor() {
    companion object {
        fun openLoyaltyStore(): NavDirections = ActionOnlyNavDirections(R.id.openLoyaltyStore)

        fun openLoyaltyPurchaseList(): NavDirections = ActionOnlyNavDirections(R.id.openLoyaltyPurchaseList)

        fun openLoyaltyLevels(): NavDirections = ActionOnlyNavDirections(R.id.openLoyaltyLevels)

        fun openLoyaltyFAQ(): NavDirections = ActionOnlyNavDirections(R.id.openLoyaltyFAQ)

        /**
         * The flag is always written, even when the caller leaves the default false, so the
         * destination always finds the key.
         */
        fun openLoyaltyTransaction(showStarGuide: Boolean = false): NavDirections =
            ArgsDirections(R.id.openLoyaltyTransaction, Bundle().apply { putBoolean("showStarGuide", showStarGuide) })

        /**
         * The item travels as a nested Bundle under "itemBundle", next to the score.
         */
        fun openLoyaltyPurchaseItem(itemBundle: Bundle, score: Int): NavDirections =
            ArgsDirections(R.id.openLoyaltyPurchaseItem, Bundle().apply {
                putBundle("itemBundle", itemBundle)
                putInt("score", score)
            })

        fun openLoyaltyPurchasedItem(itemBundle: Bundle): NavDirections =
            ArgsDirections(R.id.openLoyaltyPurchasedItem, Bundle().apply { putBundle("itemBundle", itemBundle) })

        /**
         * These keys match LoyaltySuccessfulPurchaseScreenArgs.fromBundle, which throws
         * IllegalArgumentException if either "itemBundle" or "numberOfStars" is absent.
         */
        fun openLoyaltySuccessfulPurchase(itemBundle: Bundle, numberOfStars: Int): NavDirections =
            ArgsDirections(R.id.openLoyaltySuccessfulPurchase, Bundle().apply {
                putBundle("itemBundle", itemBundle)
                putInt("numberOfStars", numberOfStars)
            })

        fun openLoyaltyTierUpgrade(seasonChange: SeasonChange, tierType: TierType): NavDirections =
            ArgsDirections(R.id.openLoyaltyTierUpgrade, LoyaltyTierUpgradeScreenArgs(seasonChange, tierType).toBundle())

        /**
         * deepLink defaults to 0 and reaches the home screen through LoyaltyHomeArgs rather than a
         * key written here.
         */
        fun openLoyaltyHome(deepLink: Int = 0): NavDirections =
            ArgsDirections(R.id.openLoyaltyHome, LoyaltyHomeArgs(deepLink).toBundle())

        fun openLoyaltyIntro(signupErrorPayload: LoyaltyHomeSignupErrorPayload): NavDirections =
            ArgsDirections(R.id.openLoyaltyIntro, LoyaltyIntroViewModel(signupErrorPayload).toBundle())

        fun openLoyaltyStarGuide(seasons: LoyaltySeasonsNto): NavDirections =
            ArgsDirections(R.id.openLoyaltyStarGuide, StarGuideViewModel(seasons).toBundle())

        fun openLoyaltyConfirmPurchase(numberOfStars: Int, itemBundle: LoyaltyItemDetail): NavDirections =
            ArgsDirections(R.id.openLoyaltyConfirmPurchase, LoyaltyConfirmPurchaseArgs(numberOfStars, itemBundle).toBundle())

        fun actionOpenLoyaltySignUp(): NavDirections = ActionOnlyNavDirections(R.id.action_open_loyalty_SignUp)

        fun actionOpenLoyaltySignUpBirthday(): NavDirections = ActionOnlyNavDirections(R.id.action_open_loyalty_SignUp_birthday)
    }

    /**
     * Because this is a data class, equality compares the Bundle too. Bundle keeps Object identity
     * equality, so two directions with equal contents but separate bundles are not equal.
     */
    private data class ArgsDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
