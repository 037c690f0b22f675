/*
 * Builds a device description from build properties, the network operator name and a stored
 * messaging token, and writes that token to persistent storage when it changes. Previously saved
 * device info is loaded from storage once, at construction.
 */
package authentication.data

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.authentication.AuthConfig
import app.network.error.PersistentStorage
import kotlinx.serialization.builtins.serializer

internal class DeviceInfoRepositoryImpl(
	context: Context,
	private val slotIndex: Int,
	private val persistentStorage: PersistentStorage,
) : AuthConfig {

	private val telephonyManager: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
	/**
	 * Read once at construction, so later operator changes are not picked up.
	 */
	private val operatorName = telephonyManager.networkOperatorName
	override var savedDeviceInfo: DeviceInfo2? = persistentStorage.getData(
		key = "DEVICE_INFO",
		clazz = DeviceInfo2::class.java,
		strategy = DeviceInfo2.serializer(),
		default = null
	)

	override val deviceInfo: DeviceInfo2
		get() = DeviceInfo2(
			operatingSystem = Build.VERSION.SDK_INT.toString(),
			manufacturerName = Build.MANUFACTURER,
			modelName = Build.MODEL,
			networkOperator = operatorName,
			simSlotIndex = slotIndex.toString(),
			messagingToken = persistentStorage.getData(
				key = "CLOUD_MESSAGING_TOKEN",
				clazz = String::class.java,
				strategy = String.serializer(),
				default = ""
			)!!
		)

	override fun updateCloudMessagingToken(cloudMessagingToken: String) {
		persistentStorage.setData(
			key = "CLOUD_MESSAGING_TOKEN",
			clazz = String::class.java,
			strategy = String.serializer(),
			value = cloudMessagingToken
		)
	}
}
