/*
 * Refreshes the active ride: it takes the last known ride from GetRideUseCase, fetches its latest
 * status by id, and pushes the result into the in-ride, payment settings, extra-info and tip
 * stores. It then hands the ride to GetRideReceipt, which caches a receipt only for finished
 * rides, and returns the ride with its extra info. With no current ride it throws before any
 * fetch.
 */
package ride.usecase

import app.store.IsInRideDataStore
import usecase.CoroutineUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import passenger.api.AppConfigApi
import ridestate.GatewayStorage
import ridestate.GetRideUseCase
import ridestate.PaymentSettingsApi
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideStatusV22
import tip.TipDataStore

class GetRideStatus(
    private val fetchRideUseCase: GetRideStatusV22,
    private val isInRideDataStore: IsInRideDataStore,
    private val tipDataStore: TipDataStore,
    private val appRepository: AppConfigApi,
    private val updateRideDriverDeafness: InRideDeafDriverNotifier,
    private val getRideReceipt: GetRideReceipt,
) :
    CoroutineUseCase<Unit, Pair<Ride, RideExtraInfo>>(), KoinComponent {

    /**
     * These three come from Koin on first access, unlike the constructor dependencies.
     */
    private val currentRideStore by inject<PaymentSettingsApi>()
    private val rideUseCase by inject<GetRideUseCase>()
    private val rideExtraInfoStore by inject<GatewayStorage>()

    private fun clearInactiveRide(ride: Ride) {
        when (ride.status) {
            RideStatus.FINISHED,
            RideStatus.CANCELED,
            RideStatus.DRIVER_NOT_FOUND -> isInRideDataStore.clear()
            else -> Unit
        }
    }

    private fun saveRide(ride: Ride) {
        isInRideDataStore.save(ride)
    }

    private fun handleRideStatus(rideStatus: RideStatusV22) {
        // handle status of the ride
        updateRideDriverDeafness.execute(rideStatus.ride)

        saveRide(rideStatus.ride)
        // Runs after saveRide, so a finished, canceled or driver-not-found ride is written and
        // then cleared, leaving the in-ride store empty.
        clearInactiveRide(rideStatus.ride)

        currentRideStore.setRide(rideStatus.ride)
        rideExtraInfoStore.setRideExtraInfo(rideStatus.rideExtraInfo)

        val tippingInfo = rideStatus.ride.tippingInfo

        // Tipping info is stored only when the ride carries it and the cached app config has tips
        // enabled; a missing config counts as disabled.
        if (tippingInfo != null && appRepository.cachedAppConfig?.tipConfig?.enabled == true) {
            tipDataStore.updateRideTippingInfo(rideStatus.ride.id, tippingInfo)
        }
    }

    override suspend fun coroutine(args: Unit): Pair<Ride, RideExtraInfo> {
        val lastActiveRide =
            rideUseCase.ride.value ?: throw Exception("lastActiveRideId is null")

        val ride = fetchRideUseCase.execute(lastActiveRide.id)

        handleRideStatus(ride)
        getRideReceipt.coroutine(ride.ride)
        return ride.ride to ride.rideExtraInfo
    }
}
