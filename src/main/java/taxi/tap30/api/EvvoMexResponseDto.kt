/*
 * Each suggested ride pairs an origin place and a destination place with an optional price; the
 * favourite entries reuse SmartLocationDto through the alias.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.Coordinates

/** The answer of v2.3/ride/evvoMex: the suggested rides, the passenger's favourites and suggested origins. */
data class EvvoMexResponseDto(
    @SerializedName("evvoMex") val evvoMex: List<EvvoMexDto>,
    @SerializedName("favoriteLocations") val favoriteLocations: List<EvvoMexFavorite>,
    @SerializedName("suggestedOrigins") val suggestedOrigins: List<SuggestedLocation>,
    @SerializedName("ttl") val ttl: Int,
)

/** Favourites are stored as smart locations. */
typealias EvvoMexFavorite = SmartLocationDto

/**
 * A suggested ride: skipPreview is required, while the id, price, icon id, token and service key
 * may each be absent.
 */
data class EvvoMexDto(
    @SerializedName("id") val id: String?,
    @SerializedName("origin") val origin: EvvoMexPlaceDto,
    @SerializedName("destination") val destination: EvvoMexPlaceDto,
    @SerializedName("price") val price: EvvoMexPriceDto?,
    @SerializedName("skipPreview") val skipPreview: Boolean,
    @SerializedName("iconId") val iconId: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("serviceKey") val serviceKey: String?,
)

/**
 * One end of a ride: the location goes straight into the domain Coordinates rather than through
 * CoordinatesDto; title and mapTitle may be null, but the two addresses may not.
 */
data class EvvoMexPlaceDto(
    @SerializedName("title") val title: String?,
    @SerializedName("address") val address: String,
    @SerializedName("shortAddress") val shortAddress: String,
    @SerializedName("location") val location: Coordinates,
    @SerializedName("mapTitle") val mapTitle: String?,
)

/**
 * Every price field is nullable, so a reply that omits some of them leaves those fields null.
 */
data class EvvoMexPriceDto(
    @SerializedName("passengerShare") val passengerShare: Long?,
    @SerializedName("discount") val discount: Long?,
    @SerializedName("numberOfPassengers") val numberOfPassengers: Int?,
)
