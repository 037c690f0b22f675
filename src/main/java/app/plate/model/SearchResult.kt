/*
 * Wraps a list of search result items as a single value.
 */
package app.plate.model

data class SearchResult(val results: List<SearchResultItem>)
