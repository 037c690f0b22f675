/*
 * Holds a pair of gradient brushes in read-only snapshot state. Equality and hashing depend on
 * both brushes and rely on Brush's own equals.
 */
package app.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Brush
import java.util.Objects

class SurfaceGradient(
    blue: Brush,
    red: Brush
) {
    val blue: Brush by mutableStateOf(blue, structuralEqualityPolicy())
    val red: Brush by mutableStateOf(red, structuralEqualityPolicy())

    override fun equals(other: Any?): Boolean =
        other is SurfaceGradient && blue == other.blue && red == other.red

    override fun hashCode(): Int = Objects.hash(blue, red)
}
