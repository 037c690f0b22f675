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
        // Entrances are matched by id, or by equality when the selected entrance has no id; the
        // result is -1 when no entrance matches.
        val selectedId = selectedEntrance.id
        if (selectedId == null) return entrances.indexOfFirst { it == selectedEntrance }
        return entrances.indexOfFirst { it.id == selectedId }
    }

    fun polygon(): List<LatLng> {
        // A null geometry gives an empty polygon; otherwise each decoded point becomes a LatLng.
        return geometry?.let { geometryValue ->
            PolylineDecoder.decode(geometryValue).map { LatLng(it.latitude, it.longitude) }
        } ?: emptyList()
    }
}
