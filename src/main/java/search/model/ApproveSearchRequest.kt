/*
 * Request body that pairs a search result id with the approved coordinates, each sent under a JSON
 * key matching its field name.
 */
package search.model

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class ApproveSearchRequest(
    @SerializedName("searchResultId")
    val searchResultId: String,
    @SerializedName("approvedLocation")
    val approvedLocation: CoordinatesDto,
)
