/*
 * Mixes two calling styles. Suspend functions make single server requests, while RxJava types
 * carry the rating list, the price-info frequency, the TorvaVex info and the polling status
 * stream. The values kept on the device are read and written through paired members, such as get
 * and set, get and update, or a count and its increase method. ridePrice is the exception: it is a
 * plain var.
 */
package passenger.api

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.DriverProximity
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview
import taxi.tap30.passenger.domain.entity.OldTorvaVex
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer
import taxi.tap30.passenger.domain.entity.RatingQuestion
import taxi.tap30.passenger.domain.entity.RatingReason
import taxi.tap30.passenger.domain.entity.Receipt
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideCancellation
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RidePollingStatus
import taxi.tap30.passenger.domain.entity.RideStatusV22
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * The ride repository: the ride endpoints plus the ride counters and settings kept on the device.
 */
interface RideApi2 {
    /**
     * Rx-based, unlike the suspend calls around it, so the caller has to subscribe to the returned
     * Completable.
     */
    fun addRideRate(rate: Int): Completable

    /**
     * Takes a CancellationReason, while cancelRideRequest takes only the ride id.
     */
    suspend fun cancelRide(rideId: RideId, cancellationReason: CancellationReason)

    suspend fun cancelRideRequest(rideId: RideId)

    fun clearRideRatingList()

    /**
     * Read-only here; the interface's matching write is increaseAnonymousCallTutorialCounter,
     * which takes no argument.
     */
    val anonymousCallTutorialShowCount: Int

    fun getAppRatingStatus(): Boolean

    suspend fun getCancellationReason(rideId: RideId): RideCancellation

    suspend fun getDriverProfilePicture(rideId: RideId): String

    fun getExpectedPassengerShare(): Int

    fun getBrateNorDuration(): Long

    /**
     * Pairs with setBrateNorStartTime, which takes no argument and so picks the time itself.
     */
    fun getBrateNorStartTime(): TimeEpoch

    suspend fun getInRideOptionsPricePreview(
        rideId: RideId,
        destinations: List<Place>,
        allowStop: Boolean,
        passengerCount: Int
    ): InRideOptionsPricePreview

    fun getLastRidePollingStatus(): RidePollingStatus

    fun getPassengerCount(): Int

    /**
     * Returned as a Single, while its writer updatePriceInfoUpdateFrequency returns a Completable.
     */
    fun getPriceInfoUpdateFrequency(): Single<Int>

    /**
     * Questions and reasons come back together in one Pair from a single suspend call.
     */
    suspend fun getRatingQuestionsAndReasons(rideId: RideId): Pair<List<RatingQuestion>, List<RatingReason>>

    fun getRidePollingFrequency(): Int

    fun getTorvaVexInfo(origin: Coordinates, destinations: List<Coordinates>): Single<OldTorvaVex>

    fun getTorvaVexShowsCount(): Int

    /**
     * The only mutable property in the interface; unlike the other stored values, it has no
     * separate getter or setter method.
     */
    var ridePrice: Int

    fun getRideRateList(): List<Int>

    suspend fun getRideReceiptDetail(rideId: RideId): Receipt

    suspend fun getRideV22(rideId: RideId): RideStatusV22

    fun increaseAnonymousCallTutorialCounter()

    fun increaseTorvaVexCounter()

    fun isSafetyEnabled(): Boolean

    suspend fun makeDorreVan(rideId: RideId)

    /**
     * Sends the rate, the chosen reason strings, a free-text comment and the answers to rating
     * questions in one call; comment is non-nullable.
     */
    suspend fun rateRide(
        rideId: RideId,
        rate: Int,
        reasons: List<String>,
        comment: String,
        answers: List<RateReasonQuestionAnswer>
    )

    /**
     * A stream of polling statuses, whereas getLastRidePollingStatus returns a single stored
     * value.
     */
    fun ridePollingStatus(): Observable<RidePollingStatus>

    /**
     * Returns a Kotlin Result carrying a String, unlike the other suspend calls here.
     */
    suspend fun sendDriverProximity(rideId: RideId, driverProximity: DriverProximity): Result<String>

    suspend fun sendRideReceipt(rideId: RideId)

    fun setAppRatingStatus(value: Boolean)

    fun setExpectedPassengerShare(value: Int)

    fun setBrateNorDuration(value: Long)

    fun setBrateNorStartTime()

    fun setLastRidePollingStatus(value: RidePollingStatus)

    fun setPassengerCount(value: Int)

    suspend fun updatePayerSelectionAPI(rideId: RideId, payer: Payer)

    fun updatePriceInfoUpdateFrequency(newFrequency: Int): Completable

    /**
     * Takes a plain Int and returns nothing, unlike updatePriceInfoUpdateFrequency, which returns
     * a Completable.
     */
    fun updateRidePollingFrequency(frequency: Int)

    /**
     * The waiting time (remainedDeliverLeft) may be null; returns the updated Ride.
     */
    suspend fun updateRideSettings(
        rideId: RideId,
        places: List<Place>,
        isReturnMessagesEnabled: Boolean,
        remainedDeliverLeft: Int?,
        peykContactList: List<DeliveryContact>
    ): Ride

    suspend fun updateRideWaitingTime(rideId: RideId, speedUpTime: Int)
}
