package app.passenger.data

import riderequest.RideRequestDataStore
import passenger.api.RideApi2
import mapper.mapToInRideOptionsPricePreviewDto
import app.driver.mapToRide
import app.driver.mapToRideExtraInfo
import app.driver.mapTpRatingQuestion
import mapper.mapToRidePreview
import mapper.mapToRidePreviewRequestDto
import mapper.mapToRideWaitingRequestDto
import mapper.mapToSettingPricePreview
import mapper.mapToUpdatePayerSelectionRequestDTO
import mapper.mapToUpdateRideDestinationsDto
import app.driver.toDriverProximityDto
import app.driver.toRideCancellation
import app.driver.toRideCancellationRequestDto
import app.prefs.StringListPref
import prefs.booleanPref
import prefs.intPref
import prefs.longPref
import app.ride.schedule.RideScheduler
import taxi.tap30.api.RateRideRequestDto
import taxi.tap30.api.RideApi
import taxi.tap30.api.RideReceiptDto
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.DriverProximity
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview
import taxi.tap30.passenger.domain.entity.Item
import taxi.tap30.passenger.domain.entity.OldTorvaVex
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RateReasonQuestionAnswer
import taxi.tap30.passenger.domain.entity.RatingQuestion
import taxi.tap30.passenger.domain.entity.RatingReason
import taxi.tap30.passenger.domain.entity.Receipt
import taxi.tap30.passenger.domain.entity.ReceiptPaymentMethod
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideCancellation
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RidePollingStatus
import taxi.tap30.passenger.domain.entity.RideStatusV22
import taxi.tap30.passenger.domain.entity.TimeEpoch
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Implements RideApi2 by pairing calls on api with values kept in delegated preferences, plus one
 * in-memory polling status that is also pushed to observers.
 */
class RemoteRideRepository(
    val api: RideApi,
    val rideRequestDataStore: RideRequestDataStore,
    private val ridePollingJobScheduler: RideScheduler,

    ) : RideApi2 {
    /**
     * Starts at 0 and grows by one per increaseTorvaVexCounter call. Nothing in this class
     * resets it.
     */
    private var torvaVexCounter by intPref("ride_preview_counter", 0)

    //TODO Why not use [RideRequestDataStore]?
    private var ridePollingInterval by intPref("ride_polling_frequency", 5)
    /**
     * Defaults to -1 until updatePriceInfoUpdateFrequency stores a value, and
     * getPriceInfoUpdateFrequency hands that -1 through unchanged.
     */
    private var priceInfoUpdateFrequency by intPref("price_info_update_frequency", -1)

    /**
     * Defaults to 200000 and is changed only through setBrateNorDuration; nothing here relates it
     * to the stored start time.
     */
    private var brateNorDurationPref by longPref("finding_driver_duration", 200 * 1000)
    /**
     * -1 means no start time has been recorded yet. getBrateNorStartTime wraps it unchanged,
     * so callers get TimeEpoch(-1) in that case.
     */
    private var brateNorStartTimePref by longPref("finding_driver_start_time", -1)

    // JVM getter renamed so it does not clash with getRideRateList()
    @get:JvmName("internalRideRateList")
    private var rideRateList by StringListPref<Int>("ride_rating")

    /**
     * Defaults to true, so getAppRatingStatus reports true until setAppRatingStatus writes false.
     */
    private var ratingStatus by booleanPref("app_rating_status", true)

    /**
     * Stored under its own key with a default of -1.
     */
    private var rideCounter by intPref("ride_counter", -1)

    /**
     * Starts at 0 and is raised by one per increaseAnonymousCallTutorialCounter call; no code here
     * lowers or resets it.
     */
    private var anonymousTutorialShowCount by intPref("anonymous_tutorial_show_count", 0)

    /**
     * Unlike the other int preferences, this one and the next two are declared without an explicit
     * default.
     */
    private var rideRequestPassengerCountPref by intPref("ride_request_passenger_count")

    private var expectedPassengerSharePref by intPref("ride_request_expected_passenger_share")

    private var excpectedRidePrice by intPref("ride_request_expected_ride_price")

    /**
     * Returns true on every call, whatever is stored.
     */
    override fun isSafetyEnabled(): Boolean = true


    /**
     * Created with no initial value, so a subscriber sees nothing until the first
     * setLastRidePollingStatus call, even though getLastRidePollingStatus already returns
     * NOT_POLLING.
     */
    private val ridePollingStatusSubject = BehaviorSubject.create<RidePollingStatus>()
    /**
     * Only in memory, so it starts again at NOT_POLLING for each new instance, unlike the
     * preference-backed fields.
     */
    private var lastRidePollingStatus: RidePollingStatus = RidePollingStatus.NOT_POLLING

    /**
     * The field is written before the subject emits, so an observer that calls
     * getLastRidePollingStatus from onNext gets the value it was just sent.
     */
    override fun setLastRidePollingStatus(value: RidePollingStatus) {
        lastRidePollingStatus = value
        ridePollingStatusSubject.onNext(value)
    }

    override fun getLastRidePollingStatus(): RidePollingStatus {
        return lastRidePollingStatus
    }

    /**
     * As a BehaviorSubject, it hands each new subscriber the most recent status first and then
     * every later one.
     */
    override fun ridePollingStatus(): Observable<RidePollingStatus> {
        return ridePollingStatusSubject
    }


    /**
     * Read-only view of the stored tutorial count; only increaseAnonymousCallTutorialCounter
     * raises it.
     */
    override val anonymousCallTutorialShowCount: Int
        get() = anonymousTutorialShowCount


    override fun increaseAnonymousCallTutorialCounter() {
        anonymousTutorialShowCount = anonymousTutorialShowCount + 1
    }

    /**
     * Single.just reads the preference when this method is called, not when the Single is
     * subscribed, so a later update is not seen by an already returned Single.
     */
    override fun getPriceInfoUpdateFrequency(): Single<Int> {
        return Single.just(priceInfoUpdateFrequency)
    }

    /**
     * Completable.fromAction defers the write, so nothing is stored until the returned Completable
     * is subscribed, and each subscription writes again.
     */
    override fun updatePriceInfoUpdateFrequency(newFrequency: Int): Completable = Completable.fromAction {
        priceInfoUpdateFrequency = newFrequency
    }

    override fun getAppRatingStatus(): Boolean {
        return ratingStatus
    }


    override fun updateRidePollingFrequency(frequency: Int) {
        ridePollingInterval = frequency
    }

    override fun setAppRatingStatus(value: Boolean) {
        ratingStatus = value
    }

    override fun getRidePollingFrequency(): Int {
        return ridePollingInterval
    }


    override fun setBrateNorDuration(value: Long) {
        brateNorDurationPref = value
    }

    /**
     * Records the current wall-clock time in milliseconds, replacing any earlier start time.
     */
    override fun setBrateNorStartTime() {
        brateNorStartTimePref = System.currentTimeMillis()
    }

    override fun getBrateNorDuration(): Long {
        return brateNorDurationPref
    }


    override fun getBrateNorStartTime(): TimeEpoch {
        return TimeEpoch(brateNorStartTimePref)
    }

    /**
     * Adds this rate to the stored list (the list preference appends what it is given). The
     * emitter is completed only after the write.
     */
    private fun addRideRateAndComplete(rateValue: Int, emitter: CompletableEmitter) {
        rideRateList = mutableListOf(rateValue)
        // Completing after the assignment means a subscriber that continues on completion can
        // already read the new list through getRideRateList.
        emitter.onComplete()
    }


    /**
     * Assigning an empty list is what clears the stored ratings.
     */
    override fun clearRideRatingList() {
        rideRateList = arrayListOf()
    }

    /**
     * Completable.create runs the write on each subscription, not when addRideRate is called, so a
     * Completable that is never subscribed stores nothing.
     */
    override fun addRideRate(rateValue: Int): Completable {
        return Completable.create { emitter ->
            addRideRateAndComplete(rateValue, emitter)
        }
    }

    override fun getRideRateList(): List<Int> {
        return rideRateList
    }


    override fun getPassengerCount(): Int {
        return rideRequestPassengerCountPref
    }

    override fun setPassengerCount(value: Int) {
        rideRequestPassengerCountPref = value
    }

    override fun getExpectedPassengerShare(): Int {
        return expectedPassengerSharePref
    }

    override fun setExpectedPassengerShare(value: Int) {
        expectedPassengerSharePref = value
    }

    /**
     * Backed by the expected-ride-price preference, so the value lasts across instances.
     */
    override var ridePrice: Int
        get() = excpectedRidePrice
        set(value) {
            excpectedRidePrice = value
        }

    override suspend fun cancelRide(
        rideId: RideId,
        reason: CancellationReason
    ) {
        // Only the raw id is sent; the reason is converted to its request DTO, and any error from
        // api reaches the caller.
        api.cancelRide(rideId.id, reason.toRideCancellationRequestDto())
    }

    override suspend fun cancelRideRequest(rideId: RideId) {
        api.cancelRideRequest(rideId.id)
    }

    override suspend fun rateRide(
        rideId: RideId,
        rate: Int,
        comment: List<String>,
        description: String,
        reasonAnswer: List<RateReasonQuestionAnswer>
    ) {
        // The domain values go into RateRideRequestDto unchanged; comment becomes reasons and
        // reasonAnswer becomes reasonsQuestionAnswers.
        api.rateRide(
            rideId.id, RateRideRequestDto(
                rating = rate,
                reasons = comment,
                description = description,
                reasonsQuestionAnswers = reasonAnswer
            )
        )
    }

    override suspend fun getRatingQuestionsAndReasons(rideId: RideId): Pair<List<RatingQuestion>, List<RatingReason>> =
        with(api.getRatingQuestions(rideId.id)) {
            // Only the questions pass through mapTpRatingQuestion; the reasons are returned as the
            // response holds them.
            data.ratingQuestions.map(::mapTpRatingQuestion) to data.ratingReasons
        }

    override suspend fun getDriverProfilePicture(rideId: RideId): String {
        // The !! throws a NullPointerException when the response has no picture, instead of
        // returning null.
        return api.getDriverProfilePicture(rideId.id).data.profilePicture.picture!!
    }

    override suspend fun getCancellationReason(rideId: RideId): RideCancellation {
        return api.getCancellationReason(rideId.id).data.toRideCancellation()
    }

    override suspend fun makeDorreVan(rideId: RideId) {
        api.dorreVan(rideId.id)
    }

    /**
     * Reads the stored counter that increaseTorvaVexCounter raises.
     */
    override fun getTorvaVexShowsCount(): Int = torvaVexCounter

    override  fun increaseTorvaVexCounter() {
        torvaVexCounter = torvaVexCounter + 1

    }

    override fun getTorvaVexInfo(
        origin: Coordinates,
        destinations: List<Coordinates>
    ): Single<OldTorvaVex> {
        // Each response is mapped from its data through mapToRidePreview, and errors still reach
        // the subscriber.
        return api.torvaVex(mapToRidePreviewRequestDto(origin, destinations))
            .map { it.data.mapToRidePreview() }
            // the error message is only built, nothing is logged
            .doOnError { "getTorvaVexInfo ${it.message} $it" }
    }

    /**
     * One request supplies everything: the ride and its extra info are both mapped from the same
     * response, and safety and tip are copied as they are.
     */
    override suspend fun getRideV22(rideId: RideId): RideStatusV22 {
        val response = api.getRideStatusV23(rideId.id).data
        return RideStatusV22(
            ride = mapToRide(response)
            , rideExtraInfo = response.rideExtraInfo.mapToRideExtraInfo()
            , safety = response.activeSafety
            , activeTip = response.activeTip
        )
    }

    /**
     * Items are copied field by field, and the DTO payment method is translated case by case.
     */
    override suspend fun getRideReceiptDetail(rideId: RideId): Receipt {
        val receipt = api.getRideReceiptDetail(rideId.id).data.receipt
        return Receipt(
            color = receipt.color,
            description = receipt.description,
            items = receipt.items.map { Item(name = it.name, unit = it.unit, value = it.value) },
            paymentMethod = when (receipt.paymentMethod) {
                RideReceiptDto.Receipt.ReceiptPaymentMethod.CASH -> ReceiptPaymentMethod.CASH
                RideReceiptDto.Receipt.ReceiptPaymentMethod.CREDIT -> ReceiptPaymentMethod.CREDIT
                RideReceiptDto.Receipt.ReceiptPaymentMethod.UNKNOWN -> ReceiptPaymentMethod.UNKNOWN
                // A missing payment method is treated as UNKNOWN; because the when is exhaustive,
                // a new DTO constant would stop this from compiling until a case is added.
                null -> ReceiptPaymentMethod.UNKNOWN
            }
        )
    }

    override suspend fun getInRideOptionsPricePreview(
        rideId: RideId,
        destinations: List<Place>,
        allowStop: Boolean,
        passengerCount: Int
    ): InRideOptionsPricePreview {
        // Destinations, stop permission and passenger count are packed into one DTO, and only the
        // response data is mapped back.
        return api.getInRideOptionsPricePreview(
            rideId = rideId.id,
            inRideOptionsPricePreviewDto = mapToInRideOptionsPricePreviewDto(
                destinations = destinations,
                allowStop = allowStop,
                passengerCount = passengerCount
            )
        ).data.mapToSettingPricePreview()
    }

    /**
     * Unlike the price preview, passengerCount may be null here and is passed to the DTO mapper as
     * it is.
     */
    override suspend fun updateRideSettings(
        rideId: RideId,
        destinations: List<Place>,
        allowStop: Boolean,
        passengerCount: Int?,
        deliveryContacts: List<DeliveryContact>
    ): Ride {
        // Returns the ride as the server reports it after the update, mapped from the response
        // data.
        return mapToRide(api.updateRideSettings(
            rideId = rideId.id, updateRideDestinationsDto = mapToUpdateRideDestinationsDto(
                destinations = destinations,
                allowStop = allowStop,
                passengerCount = passengerCount,
                deliveryContacts = deliveryContacts
            )
        ).data)
    }

    override suspend fun sendDriverProximity(
        rideId: RideId,
        driverProximity: DriverProximity
    ): Result<String> {
        val request = driverProximity.toDriverProximityDto()
        // The !! throws if api returns null; otherwise only a successful Result is turned into its
        // result string, and a failure passes through.
        return api.sendDriverProximity(rideId.id, request)!!.map { it.result }
    }

    override suspend fun sendRideReceipt(rideId: RideId) {
        api.sendRideReceipt(rideId.id)
    }

    /**
     * The payer is converted to its request DTO before sending; nothing is returned or cached.
     */
    override suspend fun updatePayerSelectionAPI(rideId: RideId, payer: Payer) {
        api.updatePayerSelectionRequest(
            rideId.id,
            mapToUpdatePayerSelectionRequestDTO(payer = payer)
        )
    }

    /**
     * speedUpTime becomes the speedUp field of the waiting-time request DTO.
     */
    override suspend fun updateRideWaitingTime(rideId: RideId, speedUpTime: Int) {
        api.updateRideWaitingTime(
            rideId.id,
            mapToRideWaitingRequestDto(speedUp = speedUpTime)
        )
    }
}
