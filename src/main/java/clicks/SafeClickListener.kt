package clicks

import android.os.SystemClock
import android.view.View

private const val SAFE_CLICK_INTERVAL_MILLIS = 1000L

/** Sets a click listener that ignores clicks coming within a second of the last one it handled. */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = -SAFE_CLICK_INTERVAL_MILLIS
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < SAFE_CLICK_INTERVAL_MILLIS) return@setOnClickListener
        lastClickTime = now
        onSafeClick(view)
    }
}
