/*
 * Adapts the LocationApi network client to the SmartLocationApi interface. Each override turns
 * domain arguments into request DTOs through the app.driver mappers, calls the client, and maps
 * the response's data field back into domain entities. The Rx methods do that mapping inside the
 * returned Single, so errors from the client pass through untouched, while getDestinationInfo is a
 * suspend call that unwraps the result directly. The companion helpers hold the response-to-entity
 * conversions so the stream lambdas stay one-liners, and the only state is the injected api.
 */
package taxi.tap30.passenger.data.repository

import app.driver.mapToDestinationInfoRequestDto
import app.driver.mapToDestinationSmartLocation
import app.driver.mapToNearDriver
import app.driver.mapToNearDriverPerCategoryRequestDto
import app.driver.mapToNearDriverRequestDto
import app.driver.mapToOriginInfoRequestDto
import app.driver.mapToPlace
import app.driver.RequestMapper.mapToSmartLocationRequestDto
import app.resources7.DestinationSuggestionResponse
import io.reactivex.Completable
import io.reactivex.Single
import passenger.api.SmartLocationApi
import taxi.tap30.OldOriginSuggestion
import taxi.tap30.SmartLocation
import taxi.tap30.api.AddSmartLocationResponseDto
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.LocationApi
import taxi.tap30.api.NearDriverPerCategoryResponseDto
import taxi.tap30.api.NearDriversResponseDto
import taxi.tap30.api.OriginInfoResponseDto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Data
import taxi.tap30.passenger.domain.entity.IsFavoriteCandidateResult
import taxi.tap30.passenger.domain.entity.NearDriver
import taxi.tap30.passenger.domain.entity.None
import taxi.tap30.passenger.domain.entity.Optional
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.SuggestionFeedbackRequest

class LocationRepositoryImp(val api: LocationApi) : SmartLocationApi {

    companion object {
        /**
         * Rebuilds the location the caller sent, taking only the id from the server response and
         * every other field from the input. Any other content in the response is ignored, and
         * iconId is converted with toInt() on the way.
         */
        private fun toSmartLocationWithId(
            smartLocation: SmartLocation,
            response: ApiResponse<AddSmartLocationResponseDto>
        ): SmartLocation {
            return SmartLocation(
                id = response.data.id,
                place = smartLocation.place,
                title = smartLocation.title,
                type = smartLocation.type,
                iconId = smartLocation.iconId.toInt()
            )
        }

        /**
         * Maps each nearDrivers entry one-to-one, so an empty list from the server gives an empty
         * domain list.
         */
        private fun toNearDrivers(response: ApiResponse<NearDriversResponseDto>): List<NearDriver> {
            return response.data.nearDrivers.map { mapToNearDriver(it) }
        }

        /**
         * Uses the same per-driver mapper as toNearDrivers, but reads from the per-category
         * response type.
         */
        private fun toNearDriversPerCategory(response: ApiResponse<NearDriverPerCategoryResponseDto>): List<NearDriver> {
            return response.data.nearDrivers
                .map { mapToNearDriver(it) }
        }

        private fun toPlace(response: ApiResponse<OriginInfoResponseDto>): Place {
            return mapToPlace(response.data.place)
        }

        /**
         * Turns the nullable suggestion into an Optional: a null smartLocation gives None, and
         * anything else gives Data wrapping the mapped location. This lets callers tell "no
         * suggestion" apart from a failed request, which arrives as a Single error instead.
         */
        private fun toOptionalDestinationSmartLocation(
            apiResponse: ApiResponse<DestinationSuggestionResponse>
        ): Optional<SmartLocation> {
            val smartLocation = apiResponse.data.smartLocation
            return when (smartLocation) {
                null -> None
                else -> Data(mapToDestinationSmartLocation(smartLocation))
            }
        }
    }

    /**
     * Emits the caller's location carrying the server-assigned id, so callers use the returned
     * value, not the argument, when they later need the id, for example in removeSmartLocation.
     */
    override fun addSmartLocation(smartLocation: SmartLocation): Single<SmartLocation> =
        api.addSmartLocation(mapToSmartLocationRequestDto(smartLocation))
            .map { toSmartLocationWithId(smartLocation, it) }

    override fun findNearDrivers(location: Coordinates): Single<List<NearDriver>> =
        api.nearDrivers(mapToNearDriverRequestDto(location)).map { toNearDrivers(it) }

    /**
     * The service category is passed to the client as its own argument, while the origin and the
     * destinations are packed together into one request DTO.
     */
    override fun findNearDriversPerServiceCategory(location: Coordinates, serviceCategoryType: String, destinations: List<Coordinates>): Single<List<NearDriver>> =
        api.nearDriversPerCategoryType(serviceCategoryType, mapToNearDriverPerCategoryRequestDto(location, destinations)).map { toNearDriversPerCategory(it) }

    /**
     * Because this is a suspend call rather than a Single, a failure surfaces as an exception
     * thrown from the call itself.
     */
    override suspend fun getDestinationInfo(coordinates: Coordinates): Place =
        mapToPlace(api.destinationInfo(mapToDestinationInfoRequestDto(coordinates)).data.place)

    override fun getDestinationInfoLegacy(location: Coordinates): Single<Place> {
        return Single.error(Exception(""))
    }

    override fun getOriginInfo(location: Coordinates): Single<Place> =
        api.originInfo(mapToOriginInfoRequestDto(location)).map { toPlace(it) }

    override fun isFavoriteCandidate(latitude: Double, longitude: Double): Single<IsFavoriteCandidateResult> {
        TODO()
    }

    override fun originSuggestion(latitude: Double, longitude: Double): Single<OldOriginSuggestion> {
        TODO()
    }

    /**
     * toCompletable discards the response body, so callers learn only whether the removal
     * succeeded or failed.
     */
    override fun removeSmartLocation(id: Int): Completable =
        api.removeSmartLocation(id).toCompletable()

    /**
     * The raw latitude and longitude go straight to the client with no DTO mapper, unlike the
     * other lookups here.
     */
    override fun suggestDestination(latitude: Double,longitude: Double): Single<Optional<SmartLocation>> =
        api.suggestDestination(latitude, longitude).map { toOptionalDestinationSmartLocation(it) }

    override fun suggestionFeedback(feedbackData: SuggestionFeedbackRequest): Completable {
        TODO()
    }
}
