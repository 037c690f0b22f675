/*
 * Carries the id of the prebooked ride to cancel through a navigation Bundle under the key id:
 * toBundle writes it and fromBundle reads it back.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the cancel-prebook screen: the id of the prebooked ride to cancel.
 */
data class RouteIndicatorState(
    val id: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RouteIndicatorState {
            bundle.setClassLoader(RouteIndicatorState::class.java.classLoader)
            // An absent key and a key holding null fail with different messages, both as
            // IllegalArgumentException.
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val id = bundle.getString("id")
                ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            return RouteIndicatorState(id)
        }
    }
}
