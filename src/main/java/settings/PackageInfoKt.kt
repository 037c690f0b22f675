package settings

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/** The installed app's package info, or null when the package manager doesn't know the app. */
fun getPackageInfo(context: Context): PackageInfo? =
    try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
