/*
 * Gson model for one search result; its raw type string is later matched to SearchItemType, and
 * toSearchResultItem unwraps the id.
 */
package app.search.remote

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class SearchResultItemDto(
    @SerializedName("id")
    val id: SearchId,
    @SerializedName("type")
    val type: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("location")
    val location: CoordinatesDto,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
)
