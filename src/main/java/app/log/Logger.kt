package app.log

import java.util.Calendar
import reactive2.ChatNotificationManager

/**
 * Logger that passes log items to its handlers and to an optional parent logger.
 *
 * @param[parent] Parent logger that also receives the submitted items.
 * @param[levelFilter] Items below this level are dropped.
 */
@Suppress("detekt.TooManyFunctions")
open class Logger(
  val parent: Logger? = null,
  var levelFilter: LogLevel = LogLevel.INFO,
) {
  /**
   * Internal aggregation debouncer.
   */
  private val aggregationDebouncers = mutableMapOf<String, ChatNotificationManager<Boolean>>()

  /**
   * Internal aggregation log data.
   */
  private val aggregationLogs = mutableMapOf<String, MutableList<LogRecord>>()

  //region [REGION] Getters & Setters & Builders

  /**
   * Log handlers.
   */
  val logHandlers = arrayListOf<LogHandler>()

  /**
   * Dispatch log item to all handlers and to the parent logger.
   *
   * @param[logItem] Actual log data.
   */
  private fun broadcastLog(logItem: LogRecord) {
    // This compares the record's own level and never overrideLevel, so overrideLevel cannot let an
    // item past a logger's filter. It only changes the level a handler uses.
    if (logItem.level < levelFilter) return

    // Handlers run while this logger's monitor is held, because submit is synchronized. The
    // parent's submit then takes the parent's monitor inside it, so locks are always taken child
    // first, then parent. A handler that adds or removes handlers on this logger from inside log()
    // changes the ArrayList during forEach and throws ConcurrentModificationException.
    logHandlers.forEach { it.log(logItem) }
    // The parent gets the same record instance, after this logger's handlers have run, so changes
    // a handler makes to its mutable fields are seen by the parent's handlers. The parent applies
    // its own levelFilter and can drop an item this logger passed.
    parent?.submit(logItem)
  }

  /**
   * Log shortcut helper.
   *
   * @param[level] Log level.
   * @param[message] Error message.
   * @param[throwable] Error log stack trace.
   */
  private fun log(level: LogLevel, message: String?, throwable: Throwable? = null) = submit(LogRecord(level = level, message = message, throwable = throwable))

  /**
   * Submit log item for dispatching.
   *
   * @param[logItem] Actual log data.
   */
  @Synchronized
  fun submit(logItem: LogRecord) {
    // Only items ordered strictly below levelFilter are dropped; an item at exactly levelFilter
    // passes. With the default INFO, items ordered below INFO in LogLevel never reach a handler.
    if (logItem.level < levelFilter) return

    broadcastLog(logItem)
  }

  /**
   * Adds the specified handler [handler] to this logger.
   *
   * @param[handler] Log handler.
   */
  @Synchronized
  fun addHandler(handler: LogHandler) = logHandlers.add(handler)

  /**
   * Removes all handlers from this logger.
   */
  @Synchronized
  @Suppress("unused")
  fun removeAllHandlers() = logHandlers.clear()

  /**
   * Removes the specified handler [handler] from this logger.
   *
   * @param[handler] Log handler.
   */
  @Synchronized
  fun removeHandler(handler: LogHandler) = logHandlers.remove(handler)

  /**
   * As an inner class, a record can only be built through a Logger instance and keeps a reference
   * to it, yet any logger's submit accepts it. Logger itself never reads overrideLevel;
   * AndroidLogHandler uses it in place of level.
   */
  open inner class LogRecord(
    var message: String? = "",
    val tags: MutableSet<String> = mutableSetOf(),
    val level: LogLevel,
    var throwable: Throwable? = null,
    var overrideLevel: LogLevel? = null,
    var logData: Map<String, Any> = emptyMap(),
  ) {
    init {
      Calendar.getInstance().time
    }

    // Returns the same record so calls chain, as in logger.error.setThrowable(e).addTags("net")
    // before submit. A second call replaces the earlier throwable.
    fun setThrowable(value: Throwable): LogRecord {
      this.throwable = value
      return this
    }

    // Tags are kept in a set, so addTags("a", "a") stores one tag. Each record gets its own
    // default set, so tags never carry over between records.
    fun addTags(vararg values: String): LogRecord {
      this.tags.addAll(values)
      return this
    }
  }

  //endregion
  //region [REGION] Helpers

  /**
   * Debug log item.
   */
  val debug get() = LogRecord(level = LogLevel.DEBUG)

  /**
   * Trace log item.
   */
  val trace get() = LogRecord(level = LogLevel.TRACE)

  /**
   * Info log item.
   */
  val info get() = LogRecord(level = LogLevel.INFO)

  /**
   * Error log item.
   */
  val error get() = LogRecord(level = LogLevel.ERROR)

  /**
   * Warning log item.
   */
  val warn get() = LogRecord(level = LogLevel.WARN)

  /**
   * WTF log item.
   */
  val wtf get() = LogRecord(level = LogLevel.WTF)


  /**
   * Framework debug log shortcut.
   *
   * @param[tag] Log tag.
   * @param[vararg data] Log data.
   */
  fun debug(tag: String, message: String, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.DEBUG, message = message, tags = mutableSetOf(tag), logData = data.filterNotNull().toMap()))

  /**
   * Framework error log shortcut.
   *
   * @param[tag] Log tag.
   * @param[throwable] Error log throwable.
   * @param[vararg data] Log data.
   */
  fun error(tag: String, throwable: Throwable?, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.ERROR, tags = mutableSetOf(tag), throwable = throwable, logData = data.filterNotNull().toMap()))

  /**
   * Framework info log shortcut.
   *
   * @param[tag] Log tag.
   * @param[vararg data] Log data.
   */
  fun info(tag: String, message: String, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.INFO, message = message, tags = mutableSetOf(tag), logData = data.filterNotNull().toMap()))

  /**
   * Framework trace log shortcut.
   *
   * @param[tag] Log tag.
   * @param[vararg data] Log data.
   */
  fun trace(tag: String, message: String, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.TRACE, message = message, tags = mutableSetOf(tag), logData = data.filterNotNull().toMap()))

  /**
   * Framework error warning shortcut.
   *
   * @param[tag] Log tag.
   * @param[throwable] warning log throwable.
   * @param[vararg data] Log data.
   */
  fun warn(tag: String, throwable: Throwable?, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.WARN, tags = mutableSetOf(tag), throwable = throwable, logData = data.filterNotNull().toMap()))

  /**
   * Framework error WTF shortcut.
   *
   * @param[tag] Log tag.
   * @param[throwable] WTF throwable.
   * @param[vararg data] Log data.
   */
  fun wtf(tag: String, throwable: Throwable?, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.WTF, tags = mutableSetOf(tag), throwable = throwable, logData = data.filterNotNull().toMap()))

  /**
   * Framework debug log shortcut.
   *
   * @param[firstTag] First log tag.
   * @param[secondTag] Second log tag.
   * @param[vararg data] Log data.
   */
  fun debug(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.DEBUG, message = message, tags = mutableSetOf(firstTag, secondTag), logData = data.filterNotNull().toMap()))

  /**
   * Framework error log shortcut.
   *
   * @param[tag] Log tag.
   * @param[vararg data] Log data.
   */
  fun error(tag: String, message: String, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.ERROR, message = message, tags = mutableSetOf(tag), logData = data.filterNotNull().toMap()))

  /**
   * Framework info log shortcut.
   *
   * @param[firstTag] First log tag.
   * @param[secondTag] Second log tag.
   * @param[vararg data] Log data.
   */
  fun info(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.INFO, message = message, tags = mutableSetOf(firstTag, secondTag), logData = data.filterNotNull().toMap()))

  /**
   * Framework trace log shortcut.
   *
   * @param[firstTag] First log tag.
   * @param[secondTag] Second log tag.
   * @param[vararg data] Log data.
   */
  fun trace(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.TRACE, message = message, tags = mutableSetOf(firstTag, secondTag), logData = data.filterNotNull().toMap()))

  /**
   * Framework error warning shortcut.
   *
   * @param[tag] Log tag.
   * @param[vararg data] Log data.
   */
  fun warn(tag: String, message: String, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.WARN, message = message, tags = mutableSetOf(tag), logData = data.filterNotNull().toMap()))

  /**
   * Framework error WTF shortcut.
   *
   * @param[tag] Log tag.
   * @param[vararg data] Log data.
   */
  fun wtf(tag: String, message: String, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.WTF, message = message, tags = mutableSetOf(tag), logData = data.filterNotNull().toMap()))

  /**
   * Framework error log shortcut.
   *
   * @param[tag] Log tag.
   * @param[throwable] Error log throwable.
   * @param[vararg data] Log data.
   */
  fun error(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.ERROR, message = message, tags = mutableSetOf(tag), throwable = throwable, logData = data.filterNotNull().toMap()))

  /**
   * Framework error warning shortcut.
   *
   * @param[tag] Log tag.
   * @param[throwable] warning log throwable.
   * @param[vararg data] Log data.
   */
  fun warn(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.WARN, message = message, tags = mutableSetOf(tag), throwable = throwable, logData = data.filterNotNull().toMap()))

  /**
   * Framework error WTF shortcut.
   *
   * @param[tag] Log tag.
   * @param[throwable] WTF throwable.
   * @param[vararg data] Log data.
   */
  fun wtf(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.WTF, message = message, tags = mutableSetOf(tag), throwable = throwable, logData = data.filterNotNull().toMap()))


  /**
   * Framework error log shortcut.
   *
   * @param[firstTag] First log tag.
   * @param[secondTag] Second log tag.
   * @param[vararg data] Log data.
   */
  fun error(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.ERROR, message = message, tags = mutableSetOf(firstTag, secondTag), logData = data.filterNotNull().toMap()))

  /**
   * Framework error warning shortcut.
   *
   * @param[firstTag] First log tag.
   * @param[secondTag] Second log tag.
   * @param[vararg data] Log data.
   */
  fun warn(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.WARN, message = message, tags = mutableSetOf(firstTag, secondTag), logData = data.filterNotNull().toMap()))

  /**
   * Framework error WTF shortcut.
   *
   * @param[firstTag] First log tag.
   * @param[secondTag] Second log tag.
   * @param[vararg data] Log data.
   */
  fun wtf(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.WTF, message = message, tags = mutableSetOf(firstTag, secondTag), logData = data.filterNotNull().toMap()))

  /**
   * Framework error log shortcut.
   *
   * @param[firstTag] First log tag.
   * @param[secondTag] Second log tag.
   * @param[throwable] Error log throwable.
   * @param[vararg data] Log data.
   */
  fun error(firstTag: String, secondTag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.ERROR, message = message, tags = mutableSetOf(firstTag, secondTag), throwable = throwable, logData = data.filterNotNull().toMap()))

  /**
   * Framework error warning shortcut.
   *
   * @param[firstTag] First log tag.
   * @param[secondTag] Second log tag.
   * @param[throwable] warning log throwable.
   * @param[vararg data] Log data.
   */
  fun warn(firstTag: String, secondTag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.WARN, message = message, tags = mutableSetOf(firstTag, secondTag), throwable = throwable, logData = data.filterNotNull().toMap()))

  /**
   * Framework error WTF shortcut.
   *
   * @param[firstTag] First log tag.
   * @param[secondTag] Second log tag.
   * @param[throwable] WTF throwable.
   * @param[vararg data] Log data.
   */
  fun wtf(firstTag: String, secondTag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>?) =
    submit(LogRecord(level = LogLevel.WTF, message = message, tags = mutableSetOf(firstTag, secondTag), throwable = throwable, logData = data.filterNotNull().toMap()))

//endregion
}
