/*
 * Draws the destination label as a white, rounded, raised card 88 dp wide, placed at a pixel point
 * on the map with the same offset arithmetic as DriverLabel. The body of the card is an empty
 * padded column.
 */
package app.map3

import android.graphics.PointF
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ui.toDp
import app.ui.toPx
import app.util.pxToDp

// Component used to draw the destination label
@Composable
fun MapDestinationLabel(
    modifier: Modifier = Modifier,
    labelSize: IntSize,
    labelPoint: PointF,
) {
    val labelWidth = 88.dp
    val labelHeight = 56.dp

    // For a label 250 px wide, a point x of 400 px and an 88 dp width of 264 px, the sum is -250 +
    // 400 + 132 = 282 px before it is converted to dp.
    val pixelOffsetX = pxToDp(-labelSize.width + labelPoint.x + labelWidth.toPx() / 2).dp
    // The column's 40 dp plus 8 dp of padding at top and bottom makes 56 dp, the height used here
    // to centre the card vertically on the point.
    val pixelOffsetY = labelPoint.y.toDp() - labelHeight / 2

    Card(modifier = modifier.width(labelWidth).absoluteOffset(x = pixelOffsetX, y = pixelOffsetY), shape = RoundedCornerShape(4.dp), backgroundColor = Color.White, elevation = 4.dp) {
        Column(modifier = Modifier.padding(8.dp).width(80.dp).height(40.dp)) {}
    }
}
