/*
 * Navigation arguments for the remove or change favourite dialog, rebuilt from a bundle with every
 * key required.
 */
package args

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.passenger.ConfirmChangeFavoriteType

/** The remove/change-favourite dialog's arguments, under the keys `actionChangeFavorite` writes: id, title, favType. */
data class RemoveFavoriteDialogArgs(
    val id: Int,
    val title: String,
    val favType: ConfirmChangeFavoriteType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoveFavoriteDialogArgs {
            // Lets getSerializable resolve the enum class when it reads favType.
            bundle.classLoader = RemoveFavoriteDialogArgs::class.java.classLoader
            // getInt returns 0 for an absent key, so presence is checked explicitly; each failed
            // require throws IllegalArgumentException.
            require(bundle.containsKey("id")) { "Required argument \"id\" is missing" }
            val title = requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing" }
            // The cast to a nullable type lets an absent key reach requireNotNull, while a value
            // of another type throws ClassCastException.
            val favType = requireNotNull(bundle.getSerializable("favType") as ConfirmChangeFavoriteType?) { "Required argument \"favType\" is missing" }
            return RemoveFavoriteDialogArgs(bundle.getInt("id"), title, favType)
        }
    }
}
