/*
 * Describes a ride request body that Gson turns into JSON, with each key named by @SerializedName.
 * expectedPassengerShare is the one exception: as a transient field, Gson skips it by default, so
 * it stays on the client object only.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

/**
 * requestDescription, receiver, paymentMethod and deliveryRequestDetails are nullable. Gson leaves
 * null fields out of its output by default, so those keys can be missing from the sent body.
 */
data class TorvaVexRideRequestDto(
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
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("hasReturn")
    val hasReturn: Boolean,
    @SerializedName("gateway")
    val gateway: Gateway,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethod?,
    @SerializedName("deliveryRequestDetails")
    val deliveryRequestDetails: DeliveryRequestDetailsDto?
)
