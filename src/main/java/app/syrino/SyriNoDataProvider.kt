/*
 * Builds one SyriNoData value from app, OS, device, network and analytics-session details each
 * time it is asked. execute, the GetXAgent entry point, delegates to createFrom, so every call
 * reads fresh values from the package manager, Build, secure settings, DeviceEnvironment and the
 * two injected stores; nothing is cached between calls. Missing values fall back to fixed literals
 * or empty strings, and true/false flags are sent as "1"/"0" text.
 */
package app.syrino

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.device.DeviceEnvironment
import app.device.NetworkType
import app.device.TelephonyType
import passenger.api.DeviceInfoStore
import app.metrix.SessionState
import app.util2.localePref
import taxi.tap30.passenger.PassengerApplication
import taxi.tap30.passenger.data.SyriNoData
import usecase.GetXAgent

class SyriNoDataProvider(
    private val context: Context,
    private val deviceInfoRepository: DeviceInfoStore,
    private val metrixDataStore: SessionState
) : GetXAgent {

    /**
     * The annotation silences the lint warning for reading a hardware identifier, here ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    fun createFrom(): SyriNoData {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        val defaultVersionName = "5.6.9"
        // The fallbacks apply only when packageInfo or the field itself is null.
        val versionName = packageInfo?.versionName ?: defaultVersionName
        val defaultVersionCode = 105006009
        val versionCode = packageInfo?.versionCode ?: defaultVersionCode
        val sdkVersion: Int = Build.VERSION.SDK_INT
        // locale is a delegated property, so its value is read through localePref when it is
        // passed to SyriNoData below.
        val locale by localePref()
        val deviceModel = Build.MODEL
        val androidId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val defaultAppPackage = "com.example.passengers"
        val appPackage: String = packageInfo.packageName ?: defaultAppPackage
        // Flags are sent as "1" / "0"
        val isBackground = if (PassengerApplication.isInBackground) 1 else 0
        val isRooted = if (DeviceEnvironment.isRooted()) 1 else 0

        val mcc = DeviceEnvironment.getMMCMNC(context)
        // Both whens are exhaustive over their enums, so adding a constant stops compilation until
        // it is mapped; unknown values become an empty string.
        val networkType = when (DeviceEnvironment.getNetworkType(context)) {
            NetworkType.CELLULAR -> "CELLULAR"
            NetworkType.WIFI -> "WIFI"
            NetworkType.UNKNOWN -> ""
        }
        val telephonyType: String = when (DeviceEnvironment.getTelephonyType(context)) {
            TelephonyType.TYPE_2G -> "2G"
            TelephonyType.TYPE_3G -> "3G"
            TelephonyType.TYPE_4G -> "4G"
            TelephonyType.TYPE_UNKNOWN -> ""
        }
        // A null ad id is sent as an empty string.
        val googleAdId: String? = deviceInfoRepository.getGoogleAdId()
        val metrixSessionId = metrixDataStore.getSessionId() ?: ""
        val metrixUserId = metrixDataStore.getUserId() ?: ""

        // Numbers are sent as text, for example SDK_INT 33 becomes osVersion "33"; syriNoVersion,
        // appName, platForm and market are constants.
        return SyriNoData(
            syriNoVersion = "v3.0",
            appName = "passenger",
            platForm = "ANDROID",
            appVersion = versionName,
            buildString = versionCode.toString(),
            osVersion = sdkVersion.toString(),
            locale = locale,
            deviceModel = deviceModel,
            vendorId = androidId,
            packageName = appPackage,
            inBackground = isBackground.toString(),
            rooted = isRooted.toString(),
            market = "play",
            currentMMCMNC = mcc,
            networkType = networkType,
            telephonyType = telephonyType,
            googleAdId = googleAdId ?: "",
            metrixSessionId = metrixSessionId,
            metrixUserId = metrixUserId
        )
    }

    /**
     * Rebuilds the whole value on each call.
     */
    override fun execute(): SyriNoData {
        return createFrom()
    }
}
