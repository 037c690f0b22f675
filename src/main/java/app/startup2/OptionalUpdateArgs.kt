/*
 * Carries the optional update screen's single argument through a navigation Bundle under the key
 * "optionalUpdate". toBundle writes it as a Serializable and fromBundle reads it back, so both
 * sides must use the same key.
 */
package app.startup2

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

/** The optional update screen's argument: the update offered. */
data class OptionalUpdateArgs(
    val optionalUpdate: OptionalUpdateInfo,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putSerializable("optionalUpdate", optionalUpdate) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OptionalUpdateArgs {
            // The class loader is set before reading, so the serialized value can be resolved to
            // this app's class.
            bundle.classLoader = OptionalUpdateArgs::class.java.classLoader
            // A bundle without the key, or with null under it, throws IllegalArgumentException
            // with this message.
            val optionalUpdate = requireNotNull(bundle.getSerializable("optionalUpdate") as OptionalUpdateInfo?) {
                "Required argument \"optionalUpdate\" is missing"
            }
            return OptionalUpdateArgs(optionalUpdate)
        }
    }
}
