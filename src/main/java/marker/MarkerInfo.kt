package marker

import com.zalrerex.cartographer.LatLng

/** A titled marker on the ride preview map; the id tells markers of the same place apart. */
data class MarkerInfo(
    val latlng: LatLng,
    val markerTitle: String,
    val markerId: String,
)
