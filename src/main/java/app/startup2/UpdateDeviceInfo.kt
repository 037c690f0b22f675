/*
 * Sends the current device info to the user repository when it differs from the last saved copy,
 * or when more than seven days have passed since the last successful send. The send time is kept
 * in persistent storage through a property delegate. Both the time and the saved device info are
 * updated only after a successful send, so a failed send leaves them as they were and the next
 * call tries again.
 */
package app.startup2

import app.passenger.ride.UserRepository
import app.prefs.PersistentStorage
import app.resources.TimeAssistant
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import passenger.api.DeviceInfoStore

internal class UpdateDeviceInfo(
    private val deviceInfoRepository: DeviceInfoStore,
    private val userRepository: UserRepository,
    private val timeAssistant: TimeAssistant,
    persistentStorage: PersistentStorage,
) {

    private var lastSentTokenTime by LastSentTokenTimeDelegate(persistentStorage, key = KEY_LAST_SENT_TOKEN_TIME, defaultValue = LONG_DEFAULT_VALUE)

    suspend fun execute() {
        // With no stored time the default of -1 makes the gap nowMillis + 1, far above the
        // 604,800,000 ms in seven days, so the first call sends.
        val canSendRequest = timeAssistant.nowMillis - lastSentTokenTime > TimeUnit.DAYS.toMillis(LAST_TIME_SENT_TOKEN_IN_DAYS)

        val currentDeviceInfo = deviceInfoRepository.getDeviceInfo()
        // Returns only when nothing changed and the week has not passed; either condition alone is
        // enough to send.
        if (deviceInfoRepository.getSavedDeviceInfo() == currentDeviceInfo && !canSendRequest) return

        // runCatching absorbs any failure from saveDeviceInfo, and in that case neither stored
        // value is touched.
        runCatching { userRepository.saveDeviceInfo(currentDeviceInfo) }
            .onSuccess {
                lastSentTokenTime = timeAssistant.nowMillis
                deviceInfoRepository.setSavedDeviceInfo(currentDeviceInfo)
            }
    }

    private class LastSentTokenTimeDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: Long,
    ) : ReadWriteProperty<Any?, Long> {

        /**
         * Reads the stored value as a Long, passing defaultValue to PersistentStorage; the result
         * is cast to Long.
         */
        override fun getValue(
            thisRef: Any?,
            property: KProperty<*>,
        ): Long = persistentStorage.getData(key, Long::class.java, defaultValue) as Long

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: Long,
        ) = persistentStorage.setData(key, Long::class.java, value)
    }

    private companion object {
        private const val KEY_LAST_SENT_TOKEN_TIME = "SentTokenTime"
        private const val LONG_DEFAULT_VALUE = -1L
        private const val LAST_TIME_SENT_TOKEN_IN_DAYS = 7L
    }
}
