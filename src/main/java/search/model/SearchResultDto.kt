/*
 * Response wrapper whose addresses list is read from the JSON key "results", not "addresses".
 */
package search.model

import com.google.gson.annotations.SerializedName
import app.search.remote.SearchResultItemDto

data class SearchResultDto(
    @SerializedName("results")
    val addresses: List<SearchResultItemDto>,
)
