/*
 * Keeps the current ride and its extra info as state flows, and also persists the ride in
 * PersistentStorage under a fixed key. The ride flow starts from the stored value. setRide writes
 * storage first and then emits. Extra info lives in memory only, and its getter hides nulls.
 */
package ride.usecase

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import ridestate.CacheGateway
import ridestate.GatewayStorage
import ridestate.GetRideUseCase
import ridestate.PaymentSettingsApi
import app.prefs.PersistentStorage
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo

class RideStateHolder(private val persistentStorage: PersistentStorage) :
    GetRideUseCase(),
    PaymentSettingsApi,
    CacheGateway,
    GatewayStorage {

    private class PersistedRideProperty(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: Ride?,
    ) : ReadWriteProperty<Any?, Ride?> {
        /**
         * Every read of lastRide goes to storage with no caching, and falls back to null.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): Ride? =
            persistentStorage.getData(key, Ride::class.java, defaultValue)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Ride?) =
            persistentStorage.setData(key, Ride::class.java, value)
    }

    var lastRide: Ride? by PersistedRideProperty(
        persistentStorage,
        "LastRideIdInSystem",
        null,
    )

    /**
     * Read from storage once, at construction. Assigning lastRide directly does not update this
     * flow; only setRide updates both.
     */
    private val rideFlow = MutableStateFlow(lastRide)

    private val rideExtraInfoFlow = MutableStateFlow<RideExtraInfo?>(null)

    override fun getRide(): StateFlow<Ride?> = rideFlow

    override fun getRideExtraInfo(): Flow<RideExtraInfo> = rideExtraInfoFlow.filterNotNull()

    override fun setRide(ride: Ride?) {
        lastRide = ride
        // tryEmit on a MutableStateFlow always succeeds. An equal ride does not notify collectors
        // again.
        rideFlow.tryEmit(ride)
    }

    override fun setRideExtraInfo(info: RideExtraInfo?) {
        // Passing null clears the stored value, but filterNotNull means collectors of
        // getRideExtraInfo receive nothing for it.
        rideExtraInfoFlow.tryEmit(info)
    }
}
