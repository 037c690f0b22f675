/*
 * Reports whether a service of the given class is listed as running.
 */
package app.data.util

import android.app.ActivityManager
import android.content.Context

fun Context.isServiceRunning(clazz: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningServiceInfos = manager.getRunningServices(Integer.MAX_VALUE)

    return runningServiceInfos.any {
        // Matches by fully qualified class name.
        clazz.name == it.service.className
    }
}
