/*
 * DSL builder for BlurredTooltipParams. The companion invoke lets callers write TooltipBuilder {
 * ... }. Unlike the animated builder, it has no timer or focus margin, and its click callback gets
 * only the background flag.
 */
package tutorial

import app.resources11.R
import tutorial.Tutorial.BlurredTooltipParams

class TooltipBuilder {
    var tutorial: TooltipTutorial = TooltipTutorialBuilder().build()
    var onClicked: ((isBackgroundTouched: Boolean) -> Unit)? = null
    var blurColorResourceId: Int = R.color.tooltip_blur
    var shape: Shape = Shape.Rectangle()

    fun build(): BlurredTooltipParams =
        BlurredTooltipParams(
            tooltipTutorial = tutorial,
            targetViewShape = shape,
            onClicked = onClicked,
            blurColorResourceId = blurColorResourceId
        )

    fun tutorial(block: TooltipTutorialBuilder.() -> Unit) {
        // Overwrites any tutorial assigned directly, because both write the same property.
        tutorial = TooltipTutorialBuilder().apply(block).build()
    }

    companion object {
        operator fun invoke(block: TooltipBuilder.() -> Unit): BlurredTooltipParams =
            TooltipBuilder().apply(block).build()
    }
}
