package uiutil

import android.content.Context
import android.widget.Toast

/** The app's toasts: a short message over the screen. */
object AppToast {
    fun makeText(context: Context, text: CharSequence, duration: Int): Toast = Toast.makeText(context, text, duration)
}
