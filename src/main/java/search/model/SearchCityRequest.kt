/*
 * Request body for city search; the query may be null and is sent under the JSON key "query".
 */
package search.model

import com.google.gson.annotations.SerializedName

data class SearchCityRequest(
    @SerializedName("query")
    val query: String?,
)
