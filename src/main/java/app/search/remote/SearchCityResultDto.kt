/*
 * Gson model for a city search response, holding its results list.
 */
package app.search.remote

import com.google.gson.annotations.SerializedName

data class SearchCityResultDto(
    @SerializedName("results")
    val searchResult: List<SearchCityResultItemDto>
)
