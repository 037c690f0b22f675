/*
 * Once a card's hide animation ends, marks the card gone and restores its translation and alpha,
 * so it shows unshifted and fully opaque when made visible again.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.animation.Animator
import androidx.core.view.isGone
import com.google.android.material.card.MaterialCardView

class TorvaVexCardHideAnimatorListener(private val view: MaterialCardView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        view.isGone = true
        view.translationY = 0F
        view.alpha = 1F
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
