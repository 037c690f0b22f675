package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the store item screen, under the keys LoyaltyNavDirections.openLoyaltyPurchaseItem writes: the item
 * and the passenger's stars.
 */
data class LoyaltyPurchaseItemArgs(
    val itemBundle: Bundle,
    val score: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyPurchaseItemArgs {
            bundle.classLoader = LoyaltyPurchaseItemArgs::class.java.classLoader
            val itemBundle = requireNotNull(bundle.getBundle("itemBundle")) { "Required argument \"itemBundle\" is missing" }
            require(bundle.containsKey("score")) { "Required argument \"score\" is missing" }
            return LoyaltyPurchaseItemArgs(itemBundle, bundle.getInt("score"))
        }
    }
}
