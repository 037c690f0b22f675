package startup

import android.content.Context
import org.threeten.bp.ZoneId

/** Start-up work that must run before the first screen: loads the ThreeTen time-zone rules once. */
object StartupInitializer {
    fun init(context: Context) {
        ZoneId.systemDefault()
    }
}
