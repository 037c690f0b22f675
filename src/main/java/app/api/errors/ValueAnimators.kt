/*
 * Builds an integer ValueAnimator from `from` to `to` over duration milliseconds that hands each
 * animated value to callBack. The animator is returned unstarted.
 */
package app.api.errors

import android.animation.ValueAnimator

fun valueAnimatorRunnable(
    from: Int,
    to: Int,
    duration: Long,
    callBack: (Int) -> Unit
): ValueAnimator {
    return ValueAnimator.ofInt(from, to).apply {
        this.duration = duration
        this.addUpdateListener { callBack(it.animatedValue as Int) }
    }
}
