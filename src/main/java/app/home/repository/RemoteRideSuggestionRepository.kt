/*
 * Asks the ride suggestion API for a suggestion at the given coordinates and maps the response's
 * data to RideSuggestionInfo.
 */
package app.home.repository

import app.remote.RideSuggestedApi
import app.qualetor.RideSuggestionInfo
import app.qualetor.toRideSuggestionInfo
import com.zalrerex.cartographer.LatLng

class RemoteRideSuggestionRepository(
    private val rideSuggestedApi: RideSuggestedApi
) : RideSuggestionRepository {
    override suspend fun getRideSuggestion(loc: LatLng): RideSuggestionInfo? {
        val rideSuggestionResponse =
            rideSuggestedApi.getRideSuggestion(loc.latitude, loc.longitude).data
        // A null data field yields null rather than an error.
        return rideSuggestionResponse?.toRideSuggestionInfo()
    }
}
