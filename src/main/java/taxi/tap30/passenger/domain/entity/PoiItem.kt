package taxi.tap30.passenger.domain.entity

import com.google.gson.JsonDeserializer

/** A place of interest shown on the map; a circled one can be picked as origin or destination. */
sealed class PoiItem {
    data class CircledPoiItem(
        val id: Int,
        val location: Coordinates,
        val additionalInfo: AdditionalInfo,
    ) : PoiItem()

    data class AdditionalInfo(val title: String)

    companion object {
        /** A place arrives as its payload: id, location and additional info. */
        val poiItemPayloadDeserializer = JsonDeserializer<PoiItem> { json, _, context ->
            context.deserialize<CircledPoiItem>(json, CircledPoiItem::class.java)
        }
    }
}
