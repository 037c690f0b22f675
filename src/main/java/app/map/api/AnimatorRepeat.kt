package app.map.api

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Build

/**
 * Starts the set again each time it ends, until it is cancelled. With animations off (the device's animator duration
 * scale at 0) it plays once, as a repeating ValueAnimator does: a set of no length would otherwise restart every frame.
 */
fun AnimatorSet.repeat() {
    addListener(object : AnimatorListenerAdapter() {
        private var cancelled = false

        override fun onAnimationStart(animation: Animator) {
            cancelled = false
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationEnd(animation: Animator) {
            val animatorsEnabled = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ValueAnimator.areAnimatorsEnabled()
            if (!cancelled && animatorsEnabled) animation.start()
        }
    })
}
