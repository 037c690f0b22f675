/*
 * Passes the sign-up error payload through a Bundle as a Serializable under one key. fromBundle
 * reads it back and throws IllegalArgumentException when the payload is missing or null.
 */
package app.loyalty.nav

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.datastore.LoyaltyHomeSignupErrorPayload

/** Arguments of the loyalty intro screen: the sign-up prompt the loyalty home answered with. */
data class LoyaltyIntroViewModel(
    val signupErrorPayload: LoyaltyHomeSignupErrorPayload,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("signupErrorPayload", signupErrorPayload) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoyaltyIntroViewModel {
            // Set before getSerializable so the payload's class can be found when it is read back.
            bundle.classLoader = LoyaltyIntroViewModel::class.java.classLoader
            val payload = requireNotNull(bundle.getSerializable("signupErrorPayload") as LoyaltyHomeSignupErrorPayload?) {
                "Required argument \"signupErrorPayload\" is missing"
            }
            return LoyaltyIntroViewModel(payload)
        }
    }
}
