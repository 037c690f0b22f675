/*
 * Holds a surface's colour scheme, content colours, border colours and gradient in Compose
 * snapshot state, so composables reading the getters recompose when a setter or updateColorsFrom
 * writes. copy builds a separate instance with its own state, and equality and hashing use only
 * the three colour groups.
 */
package app.theme

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

@Stable
class SurfaceStyle(
    surface: ColorScheme,
    content: ContentColors,
    border: ThemeColors,
    surfaceGradient: SurfaceGradient,
) {
    /**
     * Separate states mean a write invalidates only readers of that one field.
     */
    private val surfaceState = mutableStateOf(surface)
    private val contentState = mutableStateOf(content)
    private val borderState = mutableStateOf(border)
    private val surfaceGradientState = mutableStateOf(surfaceGradient)

    val surface: ColorScheme get() = surfaceState.value
    val content: ContentColors get() = contentState.value
    val border: ThemeColors get() = borderState.value
    val surfaceGradient: SurfaceGradient get() = surfaceGradientState.value

    fun setSurface(value: ColorScheme){
        surfaceState.value = value
    }
    fun setContent(value: ContentColors){
        contentState.value = value
    }
    fun setBorder(value: ThemeColors){
        borderState.value = value
    }

    /**
     * The new instance gets fresh state holders, so later writes to either style never reach the
     * other.
     */
    fun copy(
        surface: ColorScheme = this.surface,
        content: ContentColors = this.content,
        border: ThemeColors = this.border,
        surfaceGradient: SurfaceGradient = this.surfaceGradient
    ): SurfaceStyle{
        return SurfaceStyle(
            surface = surface,
            content = content,
            border = border,
            surfaceGradient = surfaceGradient
        )
    }

    // surfaceGradient is not part of equality
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false

        if (other !is SurfaceStyle)
            return false

        return surface == other.surface
                && content == other.content
                && border == other.border
    }

    /**
     * Hashes the same three fields as equals, so equal styles hash alike; the result changes after
     * any setter call.
     */
    override fun hashCode(): Int {
        var result = surface.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + border.hashCode()
        return result
    }

    /**
     * Takes the other style's colours but keeps this instance's gradient, which has no setter.
     */
    fun updateColorsFrom(other: SurfaceStyle) {
        setSurface(other.surface)
        setContent(other.content)
        setBorder(other.border)
    }
}
