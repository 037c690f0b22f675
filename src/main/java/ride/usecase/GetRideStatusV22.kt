/*
 * Fetches the status of the last active ride and spreads the result over local stores.
 * GetRideStatusV22 only forwards a ride id to the repository. GetRideStatusV22UseCase reads the
 * ride id from GetRideUseCase and fetches the status. It then, in a fixed order, notifies driver
 * deafness, saves the ride (and the rating target for finished rides) and publishes the ride.
 * After that it clears in-ride state for ended rides, stores the extra info and tip info, and
 * loads the receipt. Any exception along this path is printed and rethrown as a
 * NullPointerException.
 */
package ride.usecase

import passenger.api.RideApi2 as RideRepository
import ridestate.UseCase
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatusV22
import taxi.tap30.passenger.domain.entity.ActiveRating
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import usecase.CoroutineUseCase
import ridestate.GatewayStorage
import ridestate.GetRideUseCase
import ridestate.PaymentSettingsApi
import ridestate.getRideId
import app.store.IsInRideDataStore
import tip.TipDataStore
import passenger.api.AppConfigApi
import rate.PaymentProvider

class GetRideStatusV22(
    val rideRepository: RideRepository,
) : UseCase<RideStatusV22, RideId> {
    override suspend fun execute(param: RideId): RideStatusV22 {
        return rideRepository.getRideV22(param)
    }
}

class GetRideStatusV22UseCase(
    private val fetchRideUseCase: GetRideStatusV22,
    private val isInRideDataStore: IsInRideDataStore,
    private val setRideExtraInfoUseCase: GatewayStorage,
    private val tipDataStore: TipDataStore,
    private val appRepository: AppConfigApi,
    private val updateRideDriverDeafness: InRideDeafDriverNotifier,
    private val getRideReceipt: GetRideReceipt,
    private val rateDataStore: PaymentProvider,
    private val setRideUseCase: PaymentSettingsApi,
    private val getRideUseCase: GetRideUseCase
) : CoroutineUseCase<Unit, RideStatusV22>() {

    /**
     * Yields null when the ride has no driver, so no active rating can be built for it.
     */
    private fun Ride.toActiveRating(): ActiveRating? {
        return driver?.let {
            ActiveRating(
                rideId = id,
                driver = it
            )
        }
    }

    private fun clearRideStateIfEnded(
        ride: Ride,
        safety: ActiveSafety?
    ) {
        // Statuses other than these three leave the in-ride store as it is.
        when (ride.status) {
            RideStatus.FINISHED,
            RideStatus.CANCELED,
            RideStatus.DRIVER_NOT_FOUND,
                -> {
                // The store is cleared unless the safety status is exactly "IN_PROGRESS". A null
                // safety also clears it.
                if (safety?.status != "IN_PROGRESS") {
                    isInRideDataStore.clear()
                }
            }

            else -> {}
        }
    }

    /**
     * coroutine calls this before clearRideStateIfEnded, so an ended ride is first saved and may
     * then be cleared.
     */
    private fun saveRide(ride: Ride) {
        isInRideDataStore.save(ride)

        if (ride.status == RideStatus.FINISHED) {
            // A finished ride without a driver returns here, and no active rating is updated.
            val rating = ride.toActiveRating() ?: return
            rateDataStore.updateActiveRating(rating)
        }
    }

    override suspend fun coroutine(parameter: Unit): RideStatusV22 {
        try {
            // Without a known ride id this throws, and the catch below turns that into a
            // NullPointerException.
            val lastActiveRideId = getRideId(getRideUseCase)
                ?: throw Exception("lastActiveRideId is null")

            val result = fetchRideUseCase.execute(lastActiveRideId)

            updateRideDriverDeafness.execute(result.ride)

            saveRide(
                ride = result.ride,
            )

            setRideUseCase.setRide(
                ride = result.ride
            )

            clearRideStateIfEnded(
                ride = result.ride,
                safety = result.safety
            )

            setRideExtraInfoUseCase.setRideExtraInfo(
                info = result.rideExtraInfo
            )

            // Tip info is stored only when the result carries an active tip and the cached app
            // config has tipping enabled. A null config or tip config skips it.
            result.activeTip?.let { tip ->
                if (appRepository.cachedAppConfig?.tipConfig?.enabled == true) {
                    tipDataStore.updateRideTippingInfo(
                        rideId = result.ride.id,
                        rideTippingInfo = tip.tippingInfo
                    )
                }
            }

            // The receipt call is awaited before returning, so a failure there also ends in the
            // catch.
            getRideReceipt.coroutine(result.ride)

            return result
        } catch (throwable: Throwable) {
            // Any failure is logged and then reported as a missing result
            throwable.printStackTrace()
            // Callers see the same exception type for every failure, including a missing ride id.
            // The original cause survives only in the printed stack trace.
            throw NullPointerException()
        }
    }
}
