/*
 * Gathers app, device and network details from the Android context into a SocketAgent that
 * describes this client to the socket server. Each call reads fresh values: package info, SDK
 * level, stored locale, model, Android ID, root status, network type and generation, and the
 * advertising id from DeviceInfoStore.
 */
package app.socket

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.device.DeviceEnvironment
import app.device.NetworkType
import app.device.TelephonyType
import app.util2.localePref
import passenger.api.DeviceInfoStore
import socketapi.SocketStore
import taxi.tapsi.socket.core.SocketAgent

internal class SocketAgentFactory(
    private val context: Context,
    private val deviceInfoRepository: DeviceInfoStore,
) : SocketStore {
    override fun createSocketAgent(): SocketAgent {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Safe-called, so a missing value becomes the string "null" in buildVersionCode below.
        val versionCode = packageInfo?.versionCode
        val versionName = packageInfo?.versionName ?: "" // Taken from Android manifest
        val apiLevel = Build.VERSION.SDK_INT
        val locale by localePref()
        val deviceModel = Build.MODEL
        val vendorId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val clientKey = packageInfo.packageName ?: ""
        val isRooted = DeviceEnvironment.isRooted()
        // An unknown network type or generation is sent as an empty string rather than left out.
        val network = when (DeviceEnvironment.getNetworkType(context)) {
            NetworkType.WIFI -> "WIFI"
            NetworkType.CELLULAR -> "CELLULAR"
            NetworkType.UNKNOWN -> ""
        }
        val networkGeneration = when (DeviceEnvironment.getTelephonyType(context)) {
            TelephonyType.TYPE_2G -> "2G"
            TelephonyType.TYPE_3G -> "3G"
            TelephonyType.TYPE_4G -> "4G"
            TelephonyType.TYPE_UNKNOWN -> ""
        }

        return SocketAgent(
            appVersion = "2.2",
            app = "passenger",
            os = "ANDROID",
            buildVersionName = versionName,
            buildVersionCode = versionCode.toString(),
            osVersion = apiLevel.toString(),
            locale = locale,
            deviceType = deviceModel,
            androidId = vendorId,
            clientKey = clientKey,
            isRooted = isRooted.toString(),
            network = network,
            networkGeneration = networkGeneration,
            adId = deviceInfoRepository.getGoogleAdId(),
        )
    }
}
