/*
 * Builds the pipe-delimited device descriptor that AuthHeaderInterceptor sends in its agent
 * header. Several leading fields are fixed text; the rest come from the build, DeviceEnvironment
 * and the package manager, in a fixed order.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings

object DeviceInfoBuilder {

    @JvmStatic
    @SuppressLint("HardwareIds")
    fun createFrom(context: Context): String {
        val pm = context.packageManager
        // The package info is used only for its packageName field.
        val pkgInfo: PackageInfo = pm.getPackageInfo(context.packageName, 0)

        // Every field, the last included, is followed by "|", and unknown network or radio values
        // become empty strings so field positions never shift; for example a Wi-Fi device with
        // unknown radio ends in "|WIFI||". The empty field after the root flag is kept for the
        // same reason.
        @Suppress("HardcodedText")
        return "v1.0|" +
                "SCHEDULED_DELIVERY|" +
                "ANDROID|" +
                "V1.0.0|" +
                "100000000|" +
                "${Build.VERSION.SDK_INT}|" +
                "${DeviceEnvironment.getLocale()}|" +
                "${Build.MODEL}|" +
                "${Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)}|" +
                "${pkgInfo.packageName ?: "BuildConfig.APPLICATION_ID"}|" +
                "1|" +
                "${if (DeviceEnvironment.isRooted()) 1 else 0}|" +
                "|" +
                "${DeviceEnvironment.getMMCMNC(context)}|" +
                "${
                    when (DeviceEnvironment.getNetworkType(context)) {
                        NetworkType.CELLULAR -> "CELLULAR"
                        NetworkType.WIFI -> "WIFI"
                        NetworkType.UNKNOWN -> ""
                    }
                }|" +
                "${
                    when (DeviceEnvironment.getTelephonyType(context)) {
                        TelephonyType.TYPE_2G -> "2G"
                        TelephonyType.TYPE_3G -> "3G"
                        TelephonyType.TYPE_4G -> "4G"
                        TelephonyType.TYPE_UNKNOWN -> ""
                    }
                }|" +
                ""
    }
}
