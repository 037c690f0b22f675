package app.bubble

/**
 * The side of its anchor a tooltip's arrow points to; Start and End follow the layout direction.
 */
enum class TooltipSide {
    Top,
    Bottom,
    Start,
    End,
}
