/*
 * Request body whose single field Gson writes under the key searchResultId.
 */
package search.model

import com.google.gson.annotations.SerializedName

data class SelectSearchRequest(
    @SerializedName("searchResultId")
    val searchResultId: String,
)
