/*
 * Converts a SearchResultNto into a SearchResult, copying its id and location unchanged.
 */
package app.resources7

import taxi.tap30.passenger.SearchResultNto

fun SearchResultNto.toEntity(): SearchResult {
    return SearchResult(id = id, location = location)
}
