package app.loyalty.nav

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the loyalty home screen: the deep-link code of the page to open on it. */
data class LoyaltyHomeArgs(
    val deepLink: Int,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putInt("deepLink", deepLink) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyHomeArgs {
            require(bundle.containsKey("deepLink")) { "Required argument \"deepLink\" is missing" }
            return LoyaltyHomeArgs(bundle.getInt("deepLink"))
        }
    }
}
