/*
 * Collects device facts for a request header: a root check, the system language reduced to one of
 * two locale tags, the mobile operator code, and coarse network and radio generation. Every
 * function is stateless and queries system services, the filesystem or the process runtime fresh
 * on each call. DeviceInfoBuilder calls these in turn to fill its pipe-separated fields.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import java.io.File
import java.util.Locale

internal enum class NetworkType { CELLULAR, WIFI, UNKNOWN }

internal enum class TelephonyType { TYPE_2G, TYPE_3G, TYPE_4G, TYPE_UNKNOWN }

object DeviceEnvironment {

    /**
     * Returns true at the first positive check, so the su probes run only when the build tags and
     * the Superuser file both fail; an exception from the file check is swallowed and the probes
     * still run.
     */
    @Suppress("SpellCheckingInspection")
    internal fun isRooted(): Boolean {
        // noinspection all
        if (Build.TAGS?.contains("test-keys") == true) {
            return true
        } else {
            try {
                if (File("/system/app/Superuser.apk").exists()) {
                    return true
                }
            } catch (ignore: Exception) {
            }

            // A probe counts only when the command exits with 0 and prints a non-blank first line,
            // so a shell that runs `which` but finds nothing yields false.
            return commandFindsSu("/system/xbin/which su") ||
                    commandFindsSu("/system/bin/which su") ||
                    commandFindsSu("which su")
        }
    }

    /**
     * Returns true as soon as the process starts and destroys it at once, so exit code and output
     * are never examined, unlike commandFindsSu; any Throwable from exec gives false.
     */
    internal fun canExecuteCommand(command: String): Boolean {
        return try {
            Runtime.getRuntime().exec(command).destroy()
            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Reads only the first output line before waiting for exit; the finally block destroys the
     * process even when reading or waiting throws.
     */
    private fun commandFindsSu(command: String): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(command)
            val output = process.inputStream.bufferedReader().use { it.readLine() }
            process.waitFor() == 0 && !output.isNullOrBlank()
        } catch (e: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    internal fun getLocale(): String {
        // API 24 and up take the first entry of the locale list; older releases fall back to the
        // deprecated single locale.
        val locale = if (Build.VERSION.SDK_INT >= 24) {
            Resources.getSystem().configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().configuration.locale
        }
        val lang = locale.language ?: "en"
        return try {
            // Only Persian maps to "fa-IR"; every other language, for example "de", yields
            // "en-US".
            when (lang) {
                Locale("fa").language -> "fa-IR"
                else -> "en-US"
            }
        } catch (e: Exception) {
            "en-US"
        }
    }

    internal fun getMMCMNC(context: Context): String {

        val mTelephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A null operator string becomes empty, so the descriptor field is blank rather than
        // "null".
        return mTelephonyManager.networkOperator ?: ""
    }

    internal fun getNetworkType(context: Context): NetworkType {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager

        val networkInfo = connManager.activeNetworkInfo

        // Only a connected Wi-Fi or mobile network is classified; a disconnected network or any
        // other transport type falls through to UNKNOWN.
        return when {
            networkInfo == null -> NetworkType.UNKNOWN
            networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
            networkInfo.isConnected && networkInfo.type == ConnectivityManager.TYPE_MOBILE -> NetworkType.CELLULAR
            else -> NetworkType.UNKNOWN
        }
    }

    @SuppressLint("MissingPermission")
    internal fun getTelephonyType(context: Context): TelephonyType {
        val telephonyManage = context.getSystemService(Context.TELEPHONY_SERVICE)
                as TelephonyManager
        // runCatching turns a failure reading networkType, such as a denied permission, into null,
        // which reaches TYPE_UNKNOWN; only LTE maps to 4G, so newer radio types are also unknown.
        return when (runCatching { telephonyManage.networkType }.getOrNull()) {
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_IDEN -> TelephonyType.TYPE_2G
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD -> TelephonyType.TYPE_3G
            TelephonyManager.NETWORK_TYPE_LTE -> TelephonyType.TYPE_4G
            else -> TelephonyType.TYPE_UNKNOWN
        }
    }
}
