/*
 * Wraps a map bitmap overlay so that it fades in from fully transparent to opaque after it is
 * attached to a BaseMap, and stops the fade when it is detached. The constructor sets the overlay
 * to alpha 0, and startAnimation drives the alpha through a ValueAnimator. The companion
 * extensions pair map attach and detach with starting or cancelling that animation. startAnimation
 * cancels any earlier animator first, so only one animator writes the alpha when a fade restarts.
 */
package app.map.marker

import android.animation.ValueAnimator
import app.map.api.BaseMap
import app.map.overlay.BitmapOverlay

class AnimatedMarker(
    private val marker: BitmapOverlay,
    val title: String? = null
) {

    private var animator: ValueAnimator? = null

    init {
        marker.alpha = 0f
    }

    fun startAnimation() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f)
            .apply {
                duration = 200L
                addUpdateListener { updateAlpha(it) }
            }.also { it.start() }
    }

    fun cancelAnimation() {
        animator?.cancel()
    }

    private fun updateAlpha(animator: ValueAnimator) {
        val alpha = animator.animatedValue as Float
        marker.alpha = alpha
    }

    fun marker(): BitmapOverlay = marker

    companion object {
        fun BitmapOverlay.asAnimatedMarker(title: String?) = AnimatedMarker(this, title)

        fun AnimatedMarker.attach(tap30Map: BaseMap) {
            tap30Map.attach(marker)
            startAnimation()
        }

        fun AnimatedMarker.detach(tap30Map: BaseMap) {
            tap30Map.detach(marker)
            cancelAnimation()
        }
    }
}
