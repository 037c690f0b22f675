package taxi.tap30.passenger

import com.zalrerex.cartographer.LatLng
import java.io.Serializable

/** A suggested pick-up point offered against the chosen origin, as the suggestion screen shows it. */
data class PickUpSuggestion(
    val oldLocation: LatLng,
    val newLocation: LatLng,
    val oldPassengerShare: Long,
    val newPassengerShare: Long,
    val oldDiscount: Long,
    val newDiscount: Long,
    val passengerCount: Int,
    val etaText: String?
) : Serializable
