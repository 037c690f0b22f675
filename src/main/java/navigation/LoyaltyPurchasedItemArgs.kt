/*
 * Reads the purchased item screen's nested item Bundle back out of a navigation Bundle.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the purchased item screen, under the key LoyaltyNavDirections.openLoyaltyPurchasedItem writes. */
data class LoyaltyPurchasedItemArgs(
    val itemBundle: Bundle,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyPurchasedItemArgs {
            bundle.classLoader = LoyaltyPurchasedItemArgs::class.java.classLoader
            // getBundle gives null for an absent key, which requireNotNull turns into
            // IllegalArgumentException.
            val itemBundle = requireNotNull(bundle.getBundle("itemBundle")) { "Required argument \"itemBundle\" is missing" }
            return LoyaltyPurchasedItemArgs(itemBundle)
        }
    }
}
