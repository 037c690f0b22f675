/*
 * Collects tooltip settings in mutable properties, each preset to a default, and turns them into a
 * TooltipTutorial when build is called. TutorialBuilder.tutorial sets these properties through a
 * receiver block and then builds once.
 */
package tutorial

import android.view.Gravity
import extensions.dp
import resources.Colors
import taxi.tap30.core.ui.tooltip.TooltipDirection

class TooltipTutorialBuilder {
    companion object {
        const val DEFAULT_TEXT_SIZE = 14f
        const val DEFAULT_TITLE_SIZE = 16f
        /**
         * Shared by text, title and sequence, so an unset field yields empty text rather than
         * null.
         */
        const val DEFAULT_TEXT = ""
    }

    var backgroundColorResourceId: Int = Colors.tooltip_background
    var textColorResourceId: Int = Colors.tooltip_textcolor
    var textSize: Float = DEFAULT_TEXT_SIZE
    var text: String = DEFAULT_TEXT
    var textGravity: Int = Gravity.START
    var titleSize: Float = DEFAULT_TITLE_SIZE
    var title: String = DEFAULT_TEXT
    var titleGravity: Int = Gravity.START
    var sequence: String = DEFAULT_TEXT
    var totalTutorial: String = ""
    var direction: TooltipDirection = TooltipDirection.TOP
    var margin: Int = 16.dp
    var onTooltipClicked: (() -> Unit)? = null
    var closeIcon: Boolean = true

    /**
     * Arguments follow the constructor's declaration order. If they are reordered, same-typed
     * values such as the two Int gravities or the String fields can swap without a compile error.
     */
    fun build() = TooltipTutorial(
        backgroundColorResourceId,
        textColorResourceId,
        textSize,
        text,
        textGravity,
        titleSize,
        title,
        titleGravity,
        direction,
        margin,
        onTooltipClicked,
        sequence,
        totalTutorial,
        closeIcon
    )
}
