package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Ride(

        /**
         * unique ride id
         * can be simply used for abstractly represent a ride
         */
        @SerializedName("id")
        val id: RideId,
        /**
         * ride's source point
         */
        @SerializedName("origin")
        val origin: Place,
        /**
         * list of ride's destinations
         */
        @SerializedName("destinations")
        val destinations: List<Place>,
        /**
         * time representing when the ride is created at.
         */
        @SerializedName("createdAt")
        val createdAt: TimeEpoch,
        /**
         * current state of the ride
         */
        @SerializedName("status")
        val status: RideStatus,
        /**
         * how much time passenger waits until ride starts
         */
        @SerializedName("waitingTime")
        val waitingTime: Int,
        /**
         * payment method selected by user for ride's commission
         */
        @SerializedName("paymentMethod")
        val paymentMethod: PaymentMethod,
        /**
         * in case of a wallet payment method, user could select what to pay by (credit/wallet/mixer)
         * is useful in case of having penalty/negative credit which user must pay
         */
        @SerializedName("walletType")
        val walletType: WalletType?,
        /**
         * share of this ride for passenger (total - voucher amount)
         */
        @SerializedName("passengerShare")
        val passengerShare: Long,
        /**
         * price of the ride for this passenger (can be maximum-estimated or exact price)
         */
        @SerializedName("passengerPrice")
        val passengerPrice: Long,
        /**
         * defines number of passengers or packages of the ride for passenger
         */
        @SerializedName("numberOfPassengers")
        val numberOfPassengers: Int,
        /**
         * list of requests tags.
         */
        @SerializedName("tags")
        val tags: List<RideTag>?,
        /**
         * information of driver
         * available only if driver is casted
         */
        @SerializedName("driver")
        val driver: Driver?,
        /**
         * request description used to display on driver's device
         */
        @SerializedName("requestDescription")
        val requestDescription: String?,
        /**
         * associated service key with current ride
         *
         * one of [lineServiceKey] or [deliveryServiceKey]
         */
        @SerializedName("serviceKey")
        val serviceKey: String,
        /**
         * information about ride's current situation
         */
        @SerializedName("statusInfo")
        val statusInfo: StatusInfo?,
        /**
         * contains tippingInfo about ride
         */
        @SerializedName("tippingInfo")
        val tippingInfo: TippingInfo?,

        /**
         * contains chat config  info for current ride
         */
        @SerializedName("chatConfig")
        val chatConfig: VelbeTixConfig,

        /**
         * passenger code of the ride
         */
        @SerializedName("code")
        val code: String?,

        /**
         * estimated driver arrival time
         */
        @SerializedName("driverArrivalEstimation")
        val driverArrivalEstimation: Int?,

        /**
         * driver arrival time
         */
        @SerializedName("arrivalTime")
        val arrivalTime: Long?,

        /**
         * end time of pick up at origin
         */
        @SerializedName("pickUpEndTime")
        val pickUpEndTime: Long?,
        /**
         * in case of [serviceKey] == [deliveryServiceKey] contains receiver info
         */
        @SerializedName("receiver")
        val receiverInfo: ReceiverInfo?,

        /**
         * Determines the time of arrival at the origin point.
         */
        @SerializedName("arrivedAt")
        val arrivedAt: TimeEpoch?,
        /**
         * whether customer asked for return or not
         */
        @SerializedName("hasReturn")
        val hasReturn: Boolean,

        /**
         * contains data for disclaim while finding driver
         */
        @SerializedName("brateNorDisclaimer")
        val disclaimerRidePrice: DisclaimerRidePrice?,

        /**
         * contains uncertain price view of ride
         */
        @SerializedName("uncertainPrice")
        val unCertainPrice: UncertainPrice?,

        /**
         * contains delivery request details
         */
        @SerializedName("deliveryRequestDetails")
        val deliveryRequestDetails: DeliveryRequestDetailsDto?,

        @SerializedName("requestExpiresAt")
        val requestExpiresAt: TimeEpoch
) : Serializable {
        // These are the two serviceKey values named in its documentation. Being const, their
        // values are inlined into callers at compile time, so changing one needs those callers
        // rebuilt.
        companion object {
                const val lineServiceKey = "LINE"
                /**
                 * According to the receiverInfo documentation, only rides with this key carry
                 * receiver info.
                 */
                const val deliveryServiceKey = "DELIVERY"
        }
}
