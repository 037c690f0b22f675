/*
 * Holds one JSON payload that Gson maps through the @SerializedName keys: a route of an origin and
 * destinations, the offered ride services, optional pricing extras and timing values.
 */
package app.resources7

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.AnonymousCallCost
import taxi.tap30.passenger.datastore.SurgePricingInfoDto
import taxi.tap30.passenger.domain.entity.Place

/**
 * The JSON key "ttl" is read into timeToLive, while every other property keeps its key name.
 */
data class LegacyTorvaVexDto(
    @SerializedName("token") val token: String?,
    @SerializedName("origin") val origin: Place,
    @SerializedName("destinations") val destinations: List<Place>,
    @SerializedName("services") val services: List<RideService>,
    @SerializedName("surgePricingInfo") val surgePricingInfo: SurgePricingInfoDto?,
    @SerializedName("anonymousCall") val anonymousCall: AnonymousCallCost?,
    @SerializedName("ttl") val timeToLive: Int,
    @SerializedName("waitingTime") val waitingTime: Int,
    @SerializedName("hasReturn") val hasReturn: Boolean

)
