package app.store

import android.util.Log

/**
 * Writes this text to the debug log under tag.
 */
fun String.logd(tag: String = "DataStore") {
    Log.d(tag, this)
}
