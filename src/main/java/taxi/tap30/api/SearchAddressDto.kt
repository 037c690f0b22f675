package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/** The body of an address search: the typed text and where the user is. */
data class SearchAddressRequestDto(
    @SerializedName("query") val query: String,
    @SerializedName("location") val location: CoordinatesDto,
)

data class SearchResponseDto(
    @SerializedName("suggestions") val suggestions: List<SearchSuggestionDto>,
)

/** Tells the server which place the user chose for a query, and from where. */
data class RankSearchRequestDto(
    @SerializedName("query") val query: String,
    @SerializedName("origin") val origin: CoordinatesDto?,
    @SerializedName("place") val place: PlaceDto,
)
