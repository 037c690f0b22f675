package helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides a label once its fade-out ends: GONE when [gone], INVISIBLE (keeping its space) otherwise. */
class TextFadeListener(private val view: View, private val gone: Boolean) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = if (gone) View.GONE else View.INVISIBLE
    }
}
