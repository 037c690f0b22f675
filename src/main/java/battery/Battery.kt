package battery

import android.content.Context
import android.os.PowerManager

/** Whether the map may run its extra work: not while the device saves power. */
fun ensureBattery(context: Context): Boolean {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    return !powerManager.isPowerSaveMode
}
