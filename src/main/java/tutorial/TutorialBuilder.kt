/*
 * TutorialBuilder { ... } applies the block to a fresh builder and returns NotBlurredTooltipParams
 * with its tooltip, shape and click callback.
 */
package tutorial

class TutorialBuilder {
    var onClicked: ((Boolean) -> Unit)? = null
    /**
     * Starts as an all-default tooltip, so building without tutorial { } still works.
     */
    private var tooltip: TooltipTutorial = TooltipTutorialBuilder().build()
    var shape: Shape = Shape.Rectangle()

    fun build(): Tutorial.NotBlurredTooltipParams = Tutorial.NotBlurredTooltipParams(
        tooltip,
        shape,
        onClicked,
    )

    /**
     * Each call replaces the whole tooltip, and earlier settings are not merged.
     */
    fun tutorial(block: TooltipTutorialBuilder.() -> Unit) {
        tooltip = TooltipTutorialBuilder().apply(block).build()
    }

    companion object {
        operator fun invoke(block: TutorialBuilder.() -> Unit): Tutorial.NotBlurredTooltipParams = TutorialBuilder()
            .apply(block)
            .build()
    }
}
