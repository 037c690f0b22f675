package app.log

import android.annotation.SuppressLint
import android.util.Log

/**
 * Android logcat log handler.
 *
 * @param[logTag] logcat log tag (is always present).
 * @param[levelFilter] Log level verbosity, if [Logger.LogRecord.overrideLevel] is not null uses overrideLevel otherwise [Logger.LogRecord.level]; null logs nothing.
 * @param[showDetails] Whether to append the log data to the log message.
 * @param[showData] Whether to append the item's tags to the logcat tag.
 */
class AndroidLogHandler(val logTag: String, val levelFilter: LogLevel?, private val showDetails: Boolean, private val showData: Boolean) : LogHandler {
  @SuppressLint("LogNotTimber")
  override fun log(logItem: Logger.LogRecord) {
    // A null levelFilter drops everything. Otherwise the effective level, overrideLevel if set,
    // must be at least levelFilter.
    if (levelFilter == null || levelFilter > (logItem.overrideLevel ?: logItem.level)) return

    val level = logItem.overrideLevel ?: logItem.level
    val throwable = logItem.throwable
    // Tags follow after one space, joined by " , ": "App" with tags net and db gives "App net ,
    // db". The 23-character cut applies to this whole string.
    @Suppress("HardCodedStringLiteral") var usedTag = logTag + if (showData) " " + logItem.tags.joinToString(" , ") else ""

    // Logcat tags are cut to 23 characters.
    if (usedTag.length > 23) usedTag = usedTag.substring(0, 23)

    var message = logItem.message
    // A null message becomes the text "null" followed by two spaces and the map's text.
    if (showDetails) message += "  ${logItem.logData}"
    if (throwable == null) {
      when (level) {
        LogLevel.TRACE -> Log.v(usedTag, message ?: "")
        LogLevel.DEBUG -> Log.d(usedTag, message ?: "")
        LogLevel.INFO -> Log.i(usedTag, message ?: "")
        LogLevel.WARN -> Log.w(usedTag, message ?: "")
        LogLevel.ERROR -> Log.e(usedTag, message ?: "")
        LogLevel.WTF -> Log.wtf(usedTag, message ?: "")
      }
    } else {
      when (level) {
        LogLevel.TRACE -> Log.v(usedTag, message, throwable)
        LogLevel.DEBUG -> Log.d(usedTag, message, throwable)
        LogLevel.INFO -> Log.i(usedTag, message, throwable)
        LogLevel.WARN -> Log.w(usedTag, message, throwable)
        LogLevel.ERROR -> Log.e(usedTag, message, throwable)
        LogLevel.WTF -> if (message == null) Log.wtf(usedTag, throwable) else Log.wtf(usedTag, message, throwable)
      }
    }
  }
}
