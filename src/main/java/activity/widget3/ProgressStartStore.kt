/*
 * Keeps the activity widget's progress start state, a ride id and a start time, in persistent
 * storage and exposes it as a StateFlow. Two property delegates map each field to its own storage
 * key. The flow is seeded from storage once, at construction. Each update writes both fields, then
 * emits a state built by reading them back.
 */
package activity.widget3

import activity.widget.ActivityWidgetProgressStartState
import activity.widget.ActivityWidgetRepository
import app.prefs.PersistentStorage
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import taxi.tap30.passenger.domain.entity.RideId

class ProgressStartStore(
    private val persistentStorage: PersistentStorage,
) : ActivityWidgetRepository {

    /**
     * Reads return null when nothing is stored under the key.
     */
    private var rideId: RideId? by RideIdStorageDelegate(persistentStorage, KEY_RIDE_ID)
    /**
     * Reads fall back to 0L when nothing is stored under the key.
     */
    private var progressStartTime: Long by LongStorageDelegate(persistentStorage, KEY_START_TIME, 0L)

    /**
     * Seeded once from storage, so a new instance starts from the last persisted state rather than
     * an empty one.
     */
    private val progressStartFlow = MutableStateFlow(
        ActivityWidgetProgressStartState(
            startTime = progressStartTime,
            rideId = rideId
        )
    )

    override fun progressStartState(): StateFlow<ActivityWidgetProgressStartState> = progressStartFlow

    override fun updateProgressStartState(activityWidgetProgressStartState: ActivityWidgetProgressStartState) {
        progressStartTime = activityWidgetProgressStartState.startTime
        rideId = activityWidgetProgressStartState.rideId
        // Both values are read back through the delegates, so the emitted state is whatever
        // storage returns. On a MutableStateFlow, tryEmit neither suspends nor fails.
        progressStartFlow.tryEmit(
            ActivityWidgetProgressStartState(
                startTime = progressStartTime,
                rideId = rideId,
            )
        )
    }

    companion object {
        private const val KEY_RIDE_ID = "activity_widget_progress_ride_id"
        private const val KEY_START_TIME = "activity_widget_progress_start_time"
    }

    private class LongStorageDelegate(
        private val storage: PersistentStorage,
        private val key: String,
        private val defaultValue: Long,
    ) : ReadWriteProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
            return storage.getData(key, Long::class.java, defaultValue) as Long
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
            storage.setData(key, Long::class.java, value)
        }
    }

    private class RideIdStorageDelegate(
        private val storage: PersistentStorage,
        private val key: String,
        private val defaultValue: RideId? = null,
    ) : ReadWriteProperty<Any?, RideId?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): RideId? {
            return storage.getData(key, RideId::class.java, defaultValue)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: RideId?) {
            storage.setData(key, RideId::class.java, value)
        }
    }
}
