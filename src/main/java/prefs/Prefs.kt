package prefs

import app.network.error.LongPref
import app.network.error.StringPref
import app.prefs.BooleanPref
import app.prefs.IntPref

/**
 * The ride part's preference delegates. They keep its values in their own "prefs" file, apart from the "default" file of
 * the app.network.error delegates, so a key both parts use (the last location) holds each part's own form.
 */
private const val PREFS_NAME = "prefs"

fun intPref(prefKey: String, defaultValue: Int = 0) = IntPref(PREFS_NAME, prefKey, defaultValue)

fun longPref(prefKey: String, defaultValue: Long = 0) = LongPref(PREFS_NAME, prefKey, defaultValue)

fun stringPref(prefKey: String, defaultValue: String? = null) = StringPref(PREFS_NAME, prefKey, defaultValue)

fun booleanPref(prefKey: String, defaultValue: Boolean = false) = BooleanPref(PREFS_NAME, prefKey, defaultValue)
