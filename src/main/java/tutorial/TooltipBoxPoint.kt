/*
 * Immutable x/y float pair, compared by value as a data class.
 */
package tutorial

data class TooltipBoxPoint(
    val x: Float,
    val y: Float
)
