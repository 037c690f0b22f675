/*
 * Carries the star count and the item detail through a Bundle. toBundle writes them under fixed
 * keys, and fromBundle reads them back. fromBundle fails with IllegalArgumentException if either
 * value is absent.
 */
package app.loyalty.nav

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.datastore.LoyaltyItemDetail

/** Arguments of the confirm-purchase sheet: the passenger's stars and the store item to buy. */
data class LoyaltyConfirmPurchaseArgs(
    val numberOfStars: Int,
    val itemBundle: LoyaltyItemDetail,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putInt("numberOfStars", numberOfStars)
        putSerializable("itemBundle", itemBundle)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyConfirmPurchaseArgs {
            bundle.classLoader = LoyaltyConfirmPurchaseArgs::class.java.classLoader
            // The key is checked first because getInt returns 0 for a missing key, which would
            // pass as zero stars.
            require(bundle.containsKey("numberOfStars")) { "Required argument \"numberOfStars\" is missing" }
            val item = requireNotNull(bundle.getSerializable("itemBundle") as LoyaltyItemDetail?) {
                "Required argument \"itemBundle\" is missing"
            }
            return LoyaltyConfirmPurchaseArgs(bundle.getInt("numberOfStars"), item)
        }
    }
}
