/*
 * Composables that draw simple shapes. Arrow clips a small box to the chevron from
 * ArrowPathBuilder, and ArrowContainer lays out a row of arrows. Each arrow's alpha is read by
 * index from the array that alphaArrays unwraps. The other composables draw circles, rectangles
 * and a rounded rectangle on a Canvas that fills the modifier's bounds.
 */
package app.animation

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.state.Holder
import app.ui.theme.PassengerPreview

@Composable
fun Arrow(modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.background) {
    // The shape is remembered so it is not rebuilt on each recomposition; GenericShape runs the
    // builder with the box's measured size, here 8 by 12 dp.
    val shape = remember { GenericShape(ArrowPathBuilder) }
    Box(
        modifier = modifier
            .size(width = 8.dp, height = 12.dp)
            .clip(shape)
            .background(color = color)
    )
}

@Composable
fun ArrowContainer(
    modifier: Modifier = Modifier,
    color: Color,
    alphaArrays: Holder<FloatArray>,
    count: Int
) {
    Row(
        modifier = modifier.padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // count must not exceed the unwrapped array's length, or the index lookup throws.
        for (index in 0 until count) {
            // Arrow i takes alpha from element i, so in the preview the fifth arrow is drawn at
            // alpha 0.9.
            Arrow(color = color.copy(alpha = alphaArrays.unwrap()[index]))
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun ArrowPreview() {
    PassengerPreview {
        ArrowContainer(
            color = Color.Blue,
            count = 5,
            alphaArrays = Holder(floatArrayOf(0.2f, 0.4f, 0.5f, 0.6f, 0.9f))
        )
    }
}

/**
 * With no radius or center given, drawCircle fills half the smaller side and centers in the
 * canvas.
 */
@Composable
fun Circle(color: Color, modifier: Modifier = Modifier, style: DrawStyle = Fill) {
    Canvas(modifier = modifier) {
        drawCircle(color = color, style = style)
    }
}

@Composable
fun OriginCircle(modifier: Modifier = Modifier) {
    val color = MaterialTheme.colors.onBackground
    val secondColor = MaterialTheme.colors.background

    Canvas(modifier = modifier) {
        drawCircle(color = color)

        // Inner circle: shrink the drawing area to a third, keeping the original center
        val originalCenter = center
        // Later draw calls use this smaller size, so the default radius becomes a third of the
        // outer one: a 30 by 30 canvas gives radius 15, then 5. Without the explicit center, the
        // circle would move to the shrunken area's center.
        drawContext.size = Size(size.width / 3, size.height / 3)
        drawCircle(color = secondColor, center = originalCenter)
    }
}

@Composable
fun Rectangle(modifier: Modifier, brush: Brush) {
    Canvas(modifier = modifier) {
        drawRect(
            brush = brush
        )
    }
}

@Composable
fun Rectangle(modifier: Modifier, color: Color) {
    Canvas(modifier = modifier) {
        drawRect(
            color = color,
            style = Fill
        )
    }
}

@Composable
fun RoundRect(modifier: Modifier, color: Color, radius: Float) {
    Canvas(modifier = modifier) {
        drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(radius),
            style = Fill
        )
    }
}
