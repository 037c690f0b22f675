/*
 * Holds a starting alpha and offset; Initial starts fully opaque.
 */
package app.animation

sealed class AlphaOffset(var offsetStart: Float = 0f, var alphaStart: Float = 0f) {

    val alpha = alphaStart
    val offset = offsetStart

    object Initial : AlphaOffset(alphaStart = 1f)
}
