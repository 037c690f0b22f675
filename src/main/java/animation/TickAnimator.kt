/*
 * Drives a per-frame callback from an endlessly repeating linear animation whose value runs from 0
 * to 1. Each frame's change in value goes to onTick and is kept for deltaTime. Build it through
 * create, which sets the range, duration and repeat mode.
 */
package animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

class TickAnimator(
    val onTick: (Float) -> Unit
) : ValueAnimator() {

    private var lastValue = 0f
    private var delta: Float = 0f

    init {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // Clears the stored delta so deltaTime reads zero until the first update of a new
                // run.
                delta = 0f
            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }

        })
        addUpdateListener(this::applyUpdate)
    }

    private fun applyUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        var delta = value - lastValue

        // The animated value wrapped around after a repeat
        if (delta < 0f) {
            // Adding one restores the real step across the wrap: going from 0.98 to 0.02 gives
            // -0.96, corrected to 0.04.
            delta++
        }

        this.delta = delta
        lastValue = value
        onTick(delta)
    }

    fun deltaTime(): Long {
        // Scales the last step by the duration, so a delta of 0.04 over 1000 ms yields 40 ms.
        return (delta * duration).toLong()
    }

    companion object {
        fun create(onTick: (Float) -> Unit): TickAnimator {
            val tick = TickAnimator(onTick)
            tick.setFloatValues(1f)
            tick.duration = 1000
            tick.interpolator = LinearInterpolator()
            tick.repeatMode = RESTART
            tick.repeatCount = INFINITE
            return tick
        }
    }
}
