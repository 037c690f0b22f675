/*
 * Defines preview content for TooltipBubble. It shows two 40.dp bubbles with the arrow at position
 * 0.5, one with the arrow on top and one on the bottom, laid out in a Column under a forced
 * right-to-left layout direction.
 */
package app.bubble

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object TooltipPreviews {

    private val tooltipTextA: @Composable BoxScope.() -> Unit = {
        Text("Hello")
    }

    private val tooltipTextB: @Composable BoxScope.() -> Unit = {
        Text("Hello")
    }

    /**
     * The positional arguments follow TooltipBubble's parameter order: arrowPosition, color,
     * modifier, cornerRadius, arrowHeight, arrowWidth, side, content. The two bubbles have no
     * container of their own, so the caller's layout places them.
     */
    val tooltipSidesPreview: @Composable () -> Unit = {
        TooltipBubble(
            0.5f,
            Color.Blue,
            Modifier.size(40.dp),
            8.dp,
            8.dp,
            16.dp,
            TooltipSide.Top,
            tooltipTextA
        )
        TooltipBubble(
            0.5f,
            Color.Blue,
            Modifier.size(40.dp),
            8.dp,
            8.dp,
            16.dp,
            TooltipSide.Bottom,
            tooltipTextB
        )
    }



    val passengerPreview: @Composable ColumnScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Forcing RTL does not change the Top and Bottom arrow mapping. It does make the
            // bubble's TopStart content alignment resolve to the top-right corner.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                tooltipSidesPreview()
            }
        }
    }
}
