/*
 * Holds the destination bottom sheet payload that Gson maps from JSON keys: EvvoMex items,
 * favorite and suggested origin locations, and an integer ttl.
 */
package evvomex

import com.google.gson.annotations.SerializedName
import taxi.tap30.SuggestedLocation
import taxi.tap30.api.EvvoMexFavorite

data class DestinationBottomSheetInfo(
    @SerializedName("evvoMex") val evvoMex: List<EvvoMex>,
    @SerializedName("favoriteLocations") val favoriteLocations: List<EvvoMexFavorite>,
    @SerializedName("suggestedOrigins") val suggestedOrigins: List<SuggestedLocation>,
    @SerializedName("ttl") val ttl: Int
)
