/*
 * Holds the finished settings for one tooltip step: colors, text and title styling, placement,
 * click callback, step strings and close-icon flag.
 */
package tutorial

import taxi.tap30.core.ui.tooltip.TooltipDirection

/**
 * Only TooltipTutorialBuilder.build creates it here, and it passes every field by position.
 */
data class TooltipTutorial(
    val backgroundColorResourceId: Int,
    val textColorResourceId: Int,
    val textSize: Float,
    val text: String,
    val textGravity: Int,
    val titleSize: Float,
    val title: String,
    val titleGravity: Int,
    val direction: TooltipDirection,
    val margin: Int,
    val onTooltipClicked: (() -> Unit)?,
    val sequence: String,
    val totalTutorial: String,
    val closeIcon: Boolean
)
