package nearby.repository

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import polyline.PolylineDecoder

@Keep
data class NearbyVenue(
    val id: String,
    val name: String,
    val geometry: String?,
    val entrances: List<NearbyEntrance>,
    val selectedEntrance: NearbyEntrance,
    val drivers: List<NearbyDriver>
) {
    fun getSelectedEntranceIndex(): Int {
        // Entrances are matched by id rather than by equality; the result is -1 when no entrance
        // shares the selected entrance's id.
        return entrances.indexOfFirst { it.id == selectedEntrance.id }
    }

    fun polygon(): List<LatLng> {
        // A null geometry gives an empty polygon; otherwise each decoded point becomes a LatLng.
        return geometry?.let { geometryValue ->
            PolylineDecoder.decode(geometryValue).map { LatLng(it.latitude, it.longitude) }
        } ?: emptyList()
    }
}
