package app.util2

import android.app.Activity
import android.content.Context
import android.os.Vibrator
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /** Hides the soft keyboard of the activity's focused view, if it shows one. */
    fun hideKeyboard(activity: Activity) {
        val token = (activity.currentFocus ?: activity.window?.decorView)?.windowToken ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(token, 0)
    }

    /** A short buzz of [millis], where the device can vibrate. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun vibrate(context: Context, millis: Long) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
            ?.vibrate(millis)
    }
}

/** Hides the soft keyboard of this activity's focused view, if it shows one. */
fun Activity.hideKeyboard() = KeyboardUtils.hideKeyboard(this)
