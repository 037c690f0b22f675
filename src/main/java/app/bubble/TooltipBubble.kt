/*
 * Draws a tooltip bubble, a filled shape with an arrow on one side, behind arbitrary content
 * inside a single Box. The requested logical side is first turned into a physical arrow side using
 * the current layout direction. A full-size Canvas then builds a BubbleShape from pixel-converted
 * sizes and fills the path it returns. Finally the content is padded by the arrow height on the
 * arrow's side only, so the arrow area stays clear of the content.
 */
package app.bubble

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.theme.PassengerPreview

/**
 * The arrowWidth default is derived from arrowHeight, so the 8.dp default height gives a 16.dp
 * wide arrow. arrowPosition is handed to BubbleShape without any change.
 */
@Composable
fun TooltipBubble(
    arrowPosition: Float,
    color: Color,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 8.dp,
    arrowHeight: Dp = 8.dp,
    arrowWidth: Dp = arrowHeight * 2,
    side: TooltipSide,
    content: @Composable BoxScope.() -> Unit,
) {
    val bubbleModifier = modifier
    Box(
        modifier = bubbleModifier,
        contentAlignment = Alignment.TopStart
    ) {
        val isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr

        // Keyed on side and isLtr, so the mapping is recomputed only when one of them changes.
        // Start and End are logical sides: for example, End under RTL becomes Left, while Top and
        // Bottom never depend on direction.
        val arrowSide = remember(side, isLtr) {
            when (side) {
                TooltipSide.Top -> BubbleShape.ArrowSide.Top
                TooltipSide.Bottom -> BubbleShape.ArrowSide.Bottom
                TooltipSide.End -> if (isLtr)
                    BubbleShape.ArrowSide.Right
                else
                    BubbleShape.ArrowSide.Left

                TooltipSide.Start -> if (isLtr)
                    BubbleShape.ArrowSide.Left
                else
                    BubbleShape.ArrowSide.Right
            }
        }

        // The same Path instance is remembered across recompositions and passed to every
        // createShape call, rather than being created again on each draw.
        val path = remember { Path() }

        // The shape is built inside the draw scope because toPx needs that scope's density. The
        // Canvas fills the Box, which is sized by the caller's modifier and the padded content.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val shape = BubbleShape(
                arrowHeight = arrowHeight.toPx(),
                arrowWidth = arrowWidth.toPx(),
                cornerRadius = cornerRadius.toPx(),
                arrowPosition = arrowPosition,
                side = arrowSide
            )

            drawPath(path = shape.createShape(path, size), color = color)

        }

        // start and end padding mirror under RTL in the same way as the arrowSide mapping. For
        // example, side Top with an 8.dp arrow gives top padding 8.dp and 0.dp on the other three
        // edges.
        val leadingPadding = if (side == TooltipSide.Start) {
            arrowHeight
        } else {
            0.dp
        }
        val topPadding = if (side == TooltipSide.Top) {
            arrowHeight
        } else {
            0.dp
        }
        val trailingPadding = if (side == TooltipSide.End) {
            arrowHeight
        } else {
            0.dp
        }
        val bottomPadding = if (side == TooltipSide.Bottom) {
            arrowHeight
        } else {
            0.dp
        }
        Box(
            modifier = Modifier
                .padding(
                    start = leadingPadding,
                    top = topPadding,
                    end = trailingPadding,
                    bottom = bottomPadding
                )
        ) {
            content()
        }
    }
}

@Composable
@Preview
fun TooltipPreview() {

    PassengerPreview(TooltipPreviews.passengerPreview)
}
