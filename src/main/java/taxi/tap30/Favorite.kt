package taxi.tap30

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Place

@Keep
abstract class Favorite : Serializable {
    /**
     * The icon is looked up from iconId on every call. That id is nullable.
     */
    val icon: SmartLocationIcon
        get() = SmartLocationIcon.getById(iconId)
    abstract val id: Int
    abstract val title: String
    abstract val place: Place
    abstract val iconId: Int?
}
