package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.DeliveryRequestDetailsDto
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.ReceiverInfo
import taxi.tap30.passenger.domain.entity.VelbeTixConfigDto
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.TippingInfo

/**
 * Some properties differ from their JSON keys: receiverInfo reads "receiver", disclaimer reads
 * "brateNorDisclaimer" and uncertainPriceDto reads "uncertainPrice". The SerializedName
 * strings, not the property names, define the wire format. Gson fills fields by reflection and
 * skips Kotlin's null checks, so a missing key can leave even a non-null property such as
 * requestExpiresAt null.
 */
data class RideDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("origin")
    val origin: PlaceDto,
    @SerializedName("destinations")
    val destinations: List<PlaceDto>,
    @SerializedName("createdAt")
    val createdAt: TimeEpoch,
    @SerializedName("status")
    val status: RideStatusDto,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethodDto,
    @SerializedName("passengerShare")
    val passengerShare: Long,
    @SerializedName("passengerPrice")
    val passengerPrice: Long,
    @SerializedName("numberOfPassengers")
    val numberOfPassengers: Int,
    @SerializedName("tags")
    val tags: List<RideTagDto>?,
    @SerializedName("driver")
    val driver: Driver?,
    @SerializedName("requestDescription")
    val requestDescription: String?,
    @SerializedName("serviceKey")
    val serviceKey: String,
    @SerializedName("statusInfo")
    val statusInfo: StatusInfo?,
    @SerializedName("tippingInfo")
    val tippingInfo: TippingInfo?,
    @SerializedName("chatConfig")
    val chatConfig: VelbeTixConfigDto?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("driverArrivalEstimation")
    val driverArrivalEstimation: Int?,
    @SerializedName("arrivalTime")
    val arrivalTime: Long?,
    @SerializedName("pickUpEndTime")
    val pickUpEndTime: Long?,
    @SerializedName("receiver")
    val receiverInfo: ReceiverInfo?,
    @SerializedName("arrivedAt")
    val arrivedAt: TimeEpoch?,
    @SerializedName("hasReturn")
    val hasReturn: Boolean?,
    @SerializedName("brateNorDisclaimer")
    val disclaimer: Disclaimer?,
    @SerializedName("uncertainPrice")
    val uncertainPriceDto: UncertainPriceDto?,
    @SerializedName("walletType")
    val walletType: WalletTypeDto?,
    @SerializedName("deliveryRequestDetails")
    val deliveryRequestDetails: DeliveryRequestDetailsDto?,
    @SerializedName("requestExpiresAt")
    val requestExpiresAt: TimeEpoch
)
