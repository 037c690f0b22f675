/*
 * Draws the car icon as a 62 dp square over the map at a screen point given in pixels. The point,
 * the content width and half the label width are combined into an absolute offset, so the icon
 * follows each new point the caller recomposes with.
 */
package app.map3

import android.graphics.PointF
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ui.toDp
import app.ui.toPx
import app.util.pxToDp

@Composable
fun DriverLabel(
    modifier: Modifier = Modifier,
    contentSize: IntSize,
    labelPoint: PointF,
) {
    val labelWidth = 62.dp
    val labelHeight = labelWidth

    // The sum is taken in pixels and then converted to dp. For example, with content 300 px wide,
    // a point x of 200 px and a label 186 px wide, it is -300 + 200 + 93 = -7 px.
    val pixelOffsetX = pxToDp(-contentSize.width + labelPoint.x + labelWidth.toPx() / 2).dp
    // Subtracting half the height puts the icon's vertical centre on the point's y.
    val pixelOffsetY = labelPoint.y.toDp() - labelHeight / 2

    Row(
        modifier = modifier.size(labelWidth).absoluteOffset(x = pixelOffsetX, y = pixelOffsetY),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(painter = painterResource(DrawableIds.map_car), contentDescription = null, modifier = Modifier.fillMaxSize())
    }
}
