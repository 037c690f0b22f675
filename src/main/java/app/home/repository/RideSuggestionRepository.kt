/*
 * Declares a suspending lookup of an optional ride suggestion at a location.
 */
package app.home.repository

import app.qualetor.RideSuggestionInfo
import com.zalrerex.cartographer.LatLng

interface RideSuggestionRepository {
    suspend fun getRideSuggestion(loc: LatLng): RideSuggestionInfo?
}
