package app.util2

import android.view.View

/**
 * Shows the view by sliding it up from below its place (by its own height), optionally fading it in, after
 * [startDelay]. A view already shown is only brought back to its place, ending any hide under way, unless [reset]
 * asks to slide it in again.
 */
fun View.slideUpAndVisible(
    duration: Long = 300L,
    withFade: Boolean = false,
    startDelay: Long = 0L,
    reset: Boolean = false,
) {
    if (visibility == View.VISIBLE && !reset) {
        animate().cancel()
        animate().translationY(0f).alpha(1f).setStartDelay(startDelay).setDuration(duration)
        return
    }
    animate().cancel()
    translationY = if (height > 0) height.toFloat() else 48 * resources.displayMetrics.density
    if (withFade) alpha = 0f
    visibility = View.VISIBLE
    animate().translationY(0f).alpha(1f).setStartDelay(startDelay).setDuration(duration)
}

/** Hides the view by sliding it down by its own height, then makes it gone; a view already gone stays as it is. */
fun View.slideDownAndGone(duration: Long = 300L) {
    if (visibility == View.GONE) return
    animate().cancel()
    animate().translationY(height.toFloat()).setDuration(duration).withEndAction { visibility = View.GONE }
}

/** Shows the view by sliding it down from above its place (by its own height), optionally fading it in. */
fun View.slideDownAndVisible(duration: Long = 300L, withFade: Boolean = false) {
    if (visibility == View.VISIBLE) {
        animate().cancel()
        animate().translationY(0f).alpha(1f).setDuration(duration)
        return
    }
    animate().cancel()
    translationY = if (height > 0) -height.toFloat() else -48 * resources.displayMetrics.density
    if (withFade) alpha = 0f
    visibility = View.VISIBLE
    animate().translationY(0f).alpha(1f).setDuration(duration)
}

/** Hides the view by sliding it up by its own height, then makes it gone; a view already gone stays as it is. */
fun View.slideUpAndGone(duration: Long = 300L) {
    if (visibility == View.GONE) return
    animate().cancel()
    animate().translationY(-height.toFloat()).setDuration(duration).withEndAction { visibility = View.GONE }
}
