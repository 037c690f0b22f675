/*
 * Holds column content that shows AnimatedArrow with a black forward-arrow icon in a white Box
 * anchored top-start. The trailing lambda passed to AnimatedArrow is empty.
 */
package app.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.resources8.DrawableIds

object ArrowButtonPreviews {
	/**
	 * Padding comes before background in the chain, so the 12 dp margin stays outside the white
	 * area rather than being painted white.
	 */
	internal val lambda1: @Composable ColumnScope.() -> Unit = {
        Box(
            Modifier
                .padding(12.dp)
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            AnimatedArrow(
                tint = Color.Black,
                iconRes = DrawableIds.ic_arrow_forward,
                modifier = Modifier
            ) {}
        }
	}
}
