package taxi.tap30.core.ui.tooltip

/** Side of the target view the tooltip bubble stands on. */
enum class TooltipDirection {
    TOP,
    BOTTOM,
}
