/*
 * A search place tagged with the kind of suggestion it is.
 */
package taxi.tap30.passenger.domain.entity

data class SearchSuggestion(
    val place: SearchPlace,
    val type: SearchSuggestionType
)
