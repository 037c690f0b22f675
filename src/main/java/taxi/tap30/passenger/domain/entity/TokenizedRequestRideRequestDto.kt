/*
 * Carries a ride request for Gson, mapping each field to its JSON name. expectedPassengerShare is
 * @Transient, so Gson leaves it out of the JSON by default and it stays in memory only.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

import taxi.tap30.passenger.datastore.TorvaVexServiceKey

/**
 * Only currentLocation has a default (null), so callers must pass every other argument, including
 * explicit nulls for token, receiver, gateway and paymentMethod.
 */
data class TokenizedRequestRideRequestDto(
    @SerializedName("token")
    val token: String?,
    @SerializedName("serviceKey")
    val serviceKey: TorvaVexServiceKey,
    @SerializedName("origin")
    val origin: Coordinates,
    @SerializedName("destinations")
    val destinations: List<Coordinates>,
    @SerializedName("numberOfPassengers")
    val numberOfPassengers: Int,
    @SerializedName("requestDescription")
    val requestDescription: String?,
    @SerializedName("receiver")
    val receiver: ReceiverInfo?,
    @Transient
    val expectedPassengerShare: Long,
    @SerializedName("currentLocation")
    val currentLocation: Coordinates? = null,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("hasReturn")
    val hasReturn: Boolean,
    @SerializedName("gateway")
    val gateway: Gateway?,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentType?,
    @SerializedName("deliveryRequestDetails")
    val deliveryRequestDetails: DeliveryRequestDetailsDto?
)
