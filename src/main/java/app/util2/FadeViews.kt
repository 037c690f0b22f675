package app.util2

import android.view.View

private const val FADE_DURATION_MILLIS = 300L

/** Shows the view, fading it in over [duration] ms from its current alpha (from 0 when it was not shown). */
fun View.fadeInAndVisible(duration: Long = FADE_DURATION_MILLIS) {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
    }
    animate().alpha(1f).setDuration(duration)
}

/** Fades the view out, then takes it out of the layout (GONE). */
fun View.fadeOutAndGone() {
    animate().cancel()
    if (visibility != View.VISIBLE) {
        visibility = View.GONE
        return
    }
    animate().alpha(0f).setDuration(FADE_DURATION_MILLIS).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }
}
