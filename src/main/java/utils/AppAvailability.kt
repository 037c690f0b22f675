package utils

import android.content.Context
import android.content.pm.PackageManager

/** True when the app with [packageName] is installed on the device. */
fun Context.isAppAvailable(packageName: String): Boolean =
    try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
