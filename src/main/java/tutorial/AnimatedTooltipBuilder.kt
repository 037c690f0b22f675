/*
 * DSL builder for AnimatedBlurredTooltipParams. Calling AnimatedTooltipBuilder { ... } through the
 * companion invoke runs the block on a new builder and then builds. Unset fields keep their
 * defaults: the blur colour resource, a 2000 animation timer, a zero-radius rectangle and zero
 * focus margin.
 */
package tutorial

import app.resources11.R
import tutorial.Tutorial.AnimatedBlurredTooltipParams

class AnimatedTooltipBuilder {
    private var tutorial: TooltipTutorial = TooltipTutorialBuilder().build()
    var onClicked: ((isBackgroundTouched: Boolean, isFocusTouched: Boolean) -> Unit)? = null
    var blurColorResourceId: Int = R.color.tooltip_blur
    var animateTimer: Long = 2000L
    var shape: Shape = Shape.Rectangle()
    var focusMargin: Int = 0

    fun build(): AnimatedBlurredTooltipParams =
        AnimatedBlurredTooltipParams(
            tooltipTutorial = tutorial,
            targetViewShape = shape,
            onClicked = onClicked,
            blurColorResourceId = blurColorResourceId,
            animateTimer = animateTimer,
            focusMargin = focusMargin
        )

    fun tutorial(block: TooltipTutorialBuilder.() -> Unit) {
        // Replaces the default tutorial with one built from the block; calling it twice keeps only
        // the last.
        tutorial = TooltipTutorialBuilder().apply(block).build()
    }

    companion object {
        operator fun invoke(block: AnimatedTooltipBuilder.() -> Unit): AnimatedBlurredTooltipParams =
            AnimatedTooltipBuilder().apply(block).build()
    }
}
