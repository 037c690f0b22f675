package helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Shows a label as its fade-in starts. */
class TextFadeInListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
