/*
 * Assembles the device-info stamp as one map. It holds OS details, locale language, hardware and
 * advertising identifiers, lowercased build strings, root status and screen layout, drawn from
 * collectors on the core component and from platform APIs. Several identifier reads sit inside
 * safeCallHelper.safeCall or try/catch blocks, where a caught throw gives null for that key
 * instead of aborting the map. The manufacturer-gated Settings reads and the plain Build fields
 * have no guard of their own. BaseStampProvider builds the map lazily on the first serialization.
 */
package app.stamp

import android.Manifest.permission.READ_PHONE_STATE
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.advertising.toLowerCase
import app.store2.ComponentRegistry
import component.CoreComponent
import device.ScreenInfo
import ir.metrix.internal.MetrixException
import java.util.Locale

object DeviceInfoStampProvider : BaseStampProvider() {
    lateinit var metrix: CoreComponent
    override val stampType: StampType = StampType.DEVICE_INFO_STAMP

    override fun collectData(): Map<String, Any?> {
        metrix = ComponentRegistry.getComponent(CoreComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")

        val deviceIdCollector = metrix.deviceIdCollector()
        val deviceInfoHelper = metrix.deviceInfo()
        val androidIdCollector = metrix.androidIdCollector()
        val safeCallHelper = metrix.safeCallHelper()

        return mapOf(
            "os" to "android",
            "osVersionName" to deviceInfoHelper.getOSVersion(),
            "osVersion" to deviceInfoHelper.getOSVersionCode(),
            "deviceLang" to Locale.getDefault().displayLanguage.toLowerCase(),
            "imei" to safeCallHelper.safeCall {
                // The device identifier is read only when READ_PHONE_STATE is granted to the
                // caller or to this app; otherwise the key is null.
                if (deviceIdCollector.context.checkCallingOrSelfPermission(READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        // From API 26 the imei property is read, and older releases use deviceId
                        // instead; a null telephony manager gives null either way.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            deviceIdCollector.telephonyManager.value?.imei
                        } else {
                            deviceIdCollector.telephonyManager.value?.deviceId
                        }
                    } catch (_: Throwable) {
                        // Any throw from the telephony getter is caught here and becomes null.
                        null
                    }
                } else {
                    null
                }
            },
            "androidId" to safeCallHelper.safeCall {
                // The secure setting is read by its literal key and lowercased inside safeCall.
                Settings.Secure.getString(androidIdCollector.context.contentResolver, "android_id").toLowerCase()
            },
            "androidAdId" to androidIdCollector.advertisingInfo.value?.advertisingId,
            "limitAdEnabled" to androidIdCollector.advertisingInfo.value?.isLimitAdTrackingEnabled,
            "oaid" to androidIdCollector.oaidInfo.oaid,
            "limitedOaid" to androidIdCollector.oaidInfo.limitedOaid,
            "facebookAttributionId" to try {
                // Queries another app's content provider for the aid column. A null cursor from
                // query leaves the value null, and any throw during the query or the read is
                // caught and gives null.
                androidIdCollector.context.contentResolver.query(
                    Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider"),
                    arrayOf("aid"), null, null, null
                )?.let { cursor ->
                    if (cursor.moveToFirst()) {
                        // Only the first row is read, and the cursor is closed on both branches
                        // before a value is returned.
                        val attributionId = cursor.getString(cursor.getColumnIndex("aid"))
                        cursor.close()
                        attributionId.toLowerCase()
                    } else {
                        cursor.close()
                        null
                    }
                }
            } catch (_: Throwable) {
                null
            },
            "amazonAdvertisingId" to if ("Amazon" == Build.MANUFACTURER) {
                // These two Settings reads run only when Build.MANUFACTURER equals the checked
                // string exactly, case included; on every other device both keys are null.
                Settings.Secure.getString(androidIdCollector.context.contentResolver, "advertising_id").toLowerCase()
            } else null,
            "amazonLimit" to if ("Amazon" == Build.MANUFACTURER) {
                // If the setting is missing, getInt returns the supplied default 2 instead of
                // throwing.
                Settings.Secure.getInt(androidIdCollector.context.contentResolver, "limit_ad_tracking", 2)
            } else null,
            "model" to deviceInfoHelper.deviceModel,
            "brand" to deviceInfoHelper.deviceBrand,
            "manufacturer" to deviceInfoHelper.deviceManufacturer,
            "board" to Build.BOARD.toLowerCase(),
            "product" to Build.PRODUCT.toLowerCase(),
            "designName" to Build.DEVICE.toLowerCase(),
            "displayName" to Build.DISPLAY.toLowerCase(),
            "bootloaderVersion" to Build.BOOTLOADER.toLowerCase(),
            "cpuAbi" to deviceInfoHelper.cpuAbiFromSupportedAbis,
            "macAddress" to safeCallHelper.safeCall {
                deviceIdCollector.macAddress
            },
            "rooted" to deviceInfoHelper.isRooted,
            "screen" to with(deviceIdCollector) {
                // The screen key holds what mapData returns for this ScreenInfo, not the object
                // itself, with the width and height taken from the helper's screen size point.
                val screenSize = screenHelper.screenSize
                ScreenInfo(
                    when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
                        Configuration.SCREENLAYOUT_SIZE_SMALL -> 1
                        Configuration.SCREENLAYOUT_SIZE_NORMAL -> 2
                        Configuration.SCREENLAYOUT_SIZE_LARGE -> 3
                        Configuration.SCREENLAYOUT_SIZE_XLARGE -> 4
                        else -> null
                    },
                    screenSize.x,
                    screenSize.y,
                    screenHelper.screenDensity,
                    screenHelper.screenOrientation,
                    when (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_LONG_MASK) {
                        // The long-layout bits map to normal or long, and any other value gives
                        // null.
                        Configuration.SCREENLAYOUT_LONG_NO -> "normal"
                        Configuration.SCREENLAYOUT_LONG_YES -> "long"
                        else -> null
                    },
                )
            }.mapData()
        )
    }
}
