/*
 * Describes a Gson-mapped BrateNor game configuration: an on/off flag, speed and duration levels,
 * a display multiplier read from the speedDisplayModifier JSON key, and a day start and end.
 * enabled checks the flag against the device's memory state, and default supplies a complete
 * fallback.
 */
package taxi.tap30.passenger.domain.entity

import android.app.ActivityManager
import android.content.Context
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrateNorGameConfig(
    @SerializedName(value = "enable")
    val enable: Boolean,
    val levels: List<Level>?,
    @SerializedName(value = "speedDisplayModifier")
    val speedDisplayMultiplier: Float?,
    val dayStart: Int?,
    val dayEnd: Int?
) {
    /**
     * Returns true only when the flag is set, the system does not report low memory, and total
     * device memory exceeds the fixed byte threshold. A false flag returns before the
     * ActivityManager is queried.
     */
    fun enabled(context: Context): Boolean {
        if (!enable) return false
        var memoryInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).apply {
            getMemoryInfo(memoryInfo)
        }
        return !memoryInfo.lowMemory && memoryInfo.totalMem > 1221225472L
    }

    @Keep
    data class Level(
        val speed: Int,
        val duration: Int
    )

    companion object {
        val default = BrateNorGameConfig(
            enable = true,
            levels = listOf(
                Level(300, 6000),
                Level(350, 6000),
                Level(400, 6000),
                Level(450, 6000),
                Level(550, 6000),
                Level(700, 10000)
            ),
            speedDisplayMultiplier = 0.2f,
            dayStart = 6,
            dayEnd = 18
        )
    }
}
