/*
 * Stores device and messaging-token state in preferences and builds DeviceInfo snapshots from
 * system values. The FCM token and an update-needed flag are delegated preferences: storing a
 * token always raises the flag, and setFCMUpdateNeeded is the only method here that can lower it.
 * getDeviceInfo reads live values on each call, while getSavedDeviceInfo returns the last snapshot
 * passed to setSavedDeviceInfo, serialized with the given Gson.
 */
package app.passenger.data

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.network.error.booleanPref
import app.prefs.serializablePref
import app.network.error.stringPref
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import passenger.api.DeviceInfoStore
import taxi.tap30.passenger.domain.entity.DeviceInfo

class DeviceInfoStorage(private val context: Context, private val versionCode: Int, gson: Gson) :
    DeviceInfoStore {


    /**
     * Defaults to null, so no token is reported until one is stored.
     */
    private val fcmTokenPref = stringPref(PREF_FCM_TOKEN, null)
    private val needFcmUpdatePref = booleanPref(PREF_NEED_FCM_UPDATE, false)
    private val deviceInfoPref = serializablePref<DeviceInfo>(PREF_DEVICE_INFO, gson = gson)


    private var fcmToken by fcmTokenPref

    private var needFcmTokenUpdate by needFcmUpdatePref

    var deviceInfoFromSharedPref:DeviceInfo? by deviceInfoPref

    /**
     * Looked up once, on its first use in getDeviceInfo.
     */
    private val telephonyManager by lazy { context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }


    companion object{
        private const val PREF_FCM_TOKEN="cloud_messaging_token"
        private const val PREF_NEED_FCM_UPDATE="need_update_fcm_token"
        private const val PREF_DEVICE_INFO="device_info"
    }


    //region implementations

    override fun getGoogleAdId(): String? {
        // Any exception from the advertising-id lookup, including the one thrown when it runs on
        // the main thread, is printed and turned into null.
        return try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        } catch (e : Exception ){
            e.printStackTrace()
            null
        }
    }

    override fun isUpdateFCMTokenNeeded(): Boolean {
        return needFcmTokenUpdate
    }

    override fun setFCMUpdateNeeded(updateNeeded: Boolean) {
        needFcmTokenUpdate = updateNeeded
    }

    override fun getCloudMessagingToken(): String? {
        // An empty or whitespace-only stored token is treated as absent and returned as null.
        return fcmToken.run {
            if (isNullOrBlank())
                null
            else
                this
        }
    }

    override fun setCloudMessagingToken(token: String) {
        fcmToken = token
        // Raises the flag on every set, even when the same token was already stored.
        needFcmTokenUpdate = true
    }

    @SuppressLint("HardwareIds")
    override fun getDeviceInfo(): DeviceInfo {
        val sdkVersion = Build.VERSION.SDK_INT.toString()
        val deviceVendor = Build.MANUFACTURER
        val deviceModel = Build.MODEL
        // Reads ANDROID_ID, which is why the HardwareIds lint warning is suppressed on this
        // method.
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val telephonyProvider=telephonyManager.networkOperatorName
        val appVersionCode="${versionCode}"
        // Uses the raw stored value, so unlike getCloudMessagingToken, a blank token is passed
        // through here.
        val cloudMessagingToken=fcmToken
        return DeviceInfo(
            systemVersion = sdkVersion,
            vendor = deviceVendor,
            model = deviceModel,
            telephonyServiceProvider = telephonyProvider,
            appBuildNumber = appVersionCode,
            cloudMessagingToken = cloudMessagingToken,
            deviceID = deviceId
        )
    }

    //endregion implementations


    override fun getSavedDeviceInfo(): DeviceInfo? {
        return deviceInfoFromSharedPref
    }

    override fun setSavedDeviceInfo(deviceInfo: DeviceInfo) {
        deviceInfoFromSharedPref = deviceInfo
    }

}
