package taxi.tap30.passenger

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import java.io.Serializable

/**
 * What the in-ride destination map opens with: the search [request] it answers, where the camera
 * starts, the ride's origin and its other destinations (drawn on the map), and the confirm
 * button's title.
 */
@Keep
data class RideEditDestinationsNto(
    val request: EditSearchRequest,
    val camera: LatLng,
    val origin: LatLng?,
    val otherDestinations: List<LatLng>,
    val buttonTitle: String?,
) : Serializable
