/*
 * Draws an icon from a vector, a bitmap or a painter. By default it is tinted with the ambient
 * content color at the ambient content alpha. The vector and bitmap overloads each turn their
 * input into a remembered painter and pass it to the painter overload. That overload paints it
 * scaled to fit and falls back to a 24 dp box when the painter reports no usable size. It adds
 * image semantics only when a description is given.
 */
package material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toolingGraphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Wraps the vector in a remembered painter; passing Color.Unspecified as the tint turns tinting
 * off in the painter overload.
 */
@Composable
@NonRestartableComposable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(LocalContentAlpha.current)
) = Icon(
    rememberVectorPainter(imageVector),
    contentDescription,
    modifier,
    tint
)

/**
 * The painter is keyed on the bitmap, so the same BitmapPainter is reused across recompositions
 * until a different bitmap is passed.
 */
@Composable
@NonRestartableComposable
fun Icon(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(LocalContentAlpha.current)
) = Icon(
    remember(bitmap) { BitmapPainter(bitmap) },
    contentDescription,
    modifier,
    tint
)

@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(LocalContentAlpha.current)
) {
    // Color.Unspecified means no filter, so the painter keeps its own colors instead of being
    // filled with the tint.
    val colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint)
    // A null description adds no semantics, so the icon is treated as decorative; otherwise it is
    // exposed as an image with that text.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            this.role = Role.Image
        }
    } else {
        Modifier
    }

    // The caller's modifier comes first, so any size it sets constrains the box before the 24 dp
    // fallback does; the painter is then scaled with Fit inside the resulting size.
    @Suppress("DEPRECATION")
    Box(
        modifier
            .toolingGraphicsLayer()
            .intrinsicSizeModifier(painter)
            .paint(
                painter,
                contentScale = ContentScale.Fit,
                colorFilter = colorFilter
            )
            .then(semantics)
    )
}

// Falls back to the default icon size when the painter has no usable intrinsic size.
private fun Modifier.intrinsicSizeModifier(painter: Painter): Modifier =
    this.then(
        if (painter.intrinsicSize == Size.Unspecified || painter.intrinsicSize.isInfiniteSize()) {
            iconSizeModifier
        } else {
            Modifier
        }
    )

/**
 * True only when both width and height are infinite; a painter with one finite and one infinite
 * dimension does not get the fallback size.
 */
private fun Size.isInfiniteSize(): Boolean = width.isInfinite() && height.isInfinite()

// Default size for icons without a usable intrinsic size.
private val iconSizeModifier = Modifier.size(24.dp)
