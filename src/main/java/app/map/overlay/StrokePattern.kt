/*
 * Stroke pattern pieces: a dash or a gap, each with a value.
 */
package app.map.overlay

sealed class StrokePattern {
    data class Dash(val value: Float) : StrokePattern()
    data class Gap(val value: Float) : StrokePattern()
}
