/*
 * Sealed set of tooltip parameter variants, so a when over Tutorial must cover all three. The base
 * constructor arguments are not kept as properties; each variant stores its own copies. The
 * variants add a blur colour, then an animation timer and focus margin.
 */
package tutorial

sealed class Tutorial(
    tooltipTutorial: TooltipTutorial,
    targetViewShape: Shape
) {
    data class NotBlurredTooltipParams(
        val tooltipTutorial: TooltipTutorial,
        val targetViewShape: Shape,
        val onClicked: ((isBackgroundTouched: Boolean) -> Unit)?
    ) : Tutorial(tooltipTutorial, targetViewShape)

    data class BlurredTooltipParams(
        val tooltipTutorial: TooltipTutorial,
        val targetViewShape: Shape,
        val onClicked: ((isBackgroundTouched: Boolean) -> Unit)?,
        val blurColorResourceId: Int
    ) : Tutorial(tooltipTutorial, targetViewShape)

    data class AnimatedBlurredTooltipParams(
        val tooltipTutorial: TooltipTutorial,
        val targetViewShape: Shape,
        val onClicked: ((isBackgroundTouched: Boolean, isFocusTouched: Boolean) -> Unit)?,
        val blurColorResourceId: Int,
        val animateTimer: Long,
        val focusMargin: Int,
    ) : Tutorial(tooltipTutorial, targetViewShape)
}
