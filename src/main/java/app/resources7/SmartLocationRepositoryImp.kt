/*
 * Implements SuggestionService by passing each call to SmartLocationApi and unwrapping the
 * response's data. Destination and old-origin results go through conversion helpers, while origin
 * and pickup suggestions are returned as received. The class keeps no state beyond the api, so the
 * calls may come in any order.
 */
package app.resources7

import taxi.tap30.api.toCoordinates
import com.zalrerex.cartographer.LatLng
import suggestion.SuggestionService
import taxi.tap30.OldOriginSuggestion
import taxi.tap30.SmartLocation
import taxi.tap30.SuggestedLocation
import taxi.tap30.SuggestionFeedbackRequest
import taxi.tap30.api.CoordinatesDto
import taxi.tap30.api.toSmartLocation

class SmartLocationRepositoryImp(
    val api: SmartLocationApi
) : SuggestionService {
    override suspend fun getDestinationSuggestion(latitude: Double, longitude: Double): SmartLocation? {
        // Gives null when the response has no smartLocation; otherwise toSmartLocation converts
        // it.
        return api.suggestDestination(latitude, longitude).data.smartLocation?.toSmartLocation()
    }

    override suspend fun getOldOriginSuggestion(latitude: Double, longitude: Double): OldOriginSuggestion {
        // A null data still yields an OldOriginSuggestion, with both fields null, instead of
        // failing.
        return api.originSuggestion(latitude, longitude).data.let {
            OldOriginSuggestion(
                suggestedOrigin = it?.suggestedOrigin?.toCoordinates(),
                additionalSuggestedOrigins = it?.additionalSuggestedOrigins?.map(CoordinatesDto::toCoordinates)
            )
        }
    }

    override suspend fun getOriginSuggestions(origin: LatLng): List<SuggestedLocation> {
        val data = api.suggestOrigin(
            origin.latitude,
            origin.longitude
        ).data
        // A missing data or suggestedOrigins list gives an empty list.
        return data?.suggestedOrigins.orEmpty()
    }

    override suspend fun getPickupSuggestions(
        origin: LatLng,
        destination: LatLng
    ): List<SuggestedLocation> {
        return api.pickupSuggestion(
            origin.latitude,
            origin.longitude,
            destination.latitude,
            destination.longitude,
        ).data.suggestedPickups
    }

    override suspend fun sendFeedbackSuggestion(request: SuggestionFeedbackRequest) {
        api.suggestionFeedback(request)
    }
}
