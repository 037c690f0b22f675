/*
 * The three kinds a search suggestion can be tagged with.
 */
package taxi.tap30.passenger.domain.entity

enum class SearchSuggestionType {
    FAVORITE,
    DEFAULT,
    UNDEFINED
}
