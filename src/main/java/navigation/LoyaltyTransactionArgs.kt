package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the transactions screen, under the key LoyaltyNavDirections.openLoyaltyTransaction writes. */
data class LoyaltyTransactionArgs(
    val showStarGuide: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyTransactionArgs =
            LoyaltyTransactionArgs(bundle.getBoolean("showStarGuide", false))
    }
}
