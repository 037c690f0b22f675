package app.loyalty.nav

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the successful purchase sheet, under the keys LoyaltyNavDirections.openLoyaltySuccessfulPurchase
 * writes: the bought item and the stars it cost.
 */
data class LoyaltySuccessfulPurchaseScreenArgs(
    val itemBundle: Bundle,
    val numberOfStars: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltySuccessfulPurchaseScreenArgs {
            bundle.classLoader = LoyaltySuccessfulPurchaseScreenArgs::class.java.classLoader
            val itemBundle = requireNotNull(bundle.getBundle("itemBundle")) { "Required argument \"itemBundle\" is missing" }
            require(bundle.containsKey("numberOfStars")) { "Required argument \"numberOfStars\" is missing" }
            return LoyaltySuccessfulPurchaseScreenArgs(itemBundle, bundle.getInt("numberOfStars"))
        }
    }
}
