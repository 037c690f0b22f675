package favorite

import android.os.Bundle
import androidx.navigation.NavArgs
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType

/**
 * The arguments of the add-favourite map screen, as ActionGlobalAddFavorite writes them: the type and
 * icon of the place to save and whether the screen was opened from the favourite list.
 */
data class AddFavoriteMapViewModel(
    val smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
    val smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
    val isFromList: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddFavoriteMapViewModel {
            bundle.setClassLoader(AddFavoriteMapViewModel::class.java.classLoader)
            return AddFavoriteMapViewModel(
                smartLocationType = bundle.getSerializable("smartLocationType") as SmartLocationType? ?: SmartLocationType.FAVORITE,
                smartLocationIcon = bundle.getSerializable("smartLocationIcon") as SmartLocationIcon? ?: SmartLocationIcon.STAR,
                isFromList = bundle.getBoolean("isFromList", false),
            )
        }
    }
}
