/*
 * Sends Koin's log messages to Android logcat under the tag "[Koin]", dropping messages below the
 * configured level.
 */
package app.logging

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class KoinAndroidLogger(level: Level = Level.INFO) : Logger(level) {
    private fun printLog(msg: String, level: Level) {
        // Any level other than DEBUG, INFO and ERROR also goes to the error log.
        when (level) {
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            Level.ERROR -> Log.e("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }

    override fun log(level: Level, msg: String) {
        // With the default INFO, a DEBUG message is skipped.
        if (this.level <= level) printLog(msg, level)
    }
}
