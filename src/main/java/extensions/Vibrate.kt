package extensions

import android.content.Context
import app.util2.KeyboardUtils

/** One short buzz, where the device can vibrate. */
fun Context.vibrate(millis: Long = 400L) = KeyboardUtils.vibrate(this, millis)
