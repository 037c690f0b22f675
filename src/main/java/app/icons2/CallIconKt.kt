/*
 * Builds a 24 by 24 outlined icon as a Compose ImageVector on the first read of the Call extension
 * property on IconsOutlinedSet, then keeps it in the private _call field so later reads return
 * that same object. A single even-odd path holds four closed contours: an outer outline, an inner
 * contour that hollows it, and two concentric arc bands in the upper left that sit outside the
 * outline and so fill solid.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * The receiver is never read, so every IconsOutlinedSet value shares the one cached vector.
 */
public val IconsOutlinedSet.Call: ImageVector
    get() {
        val current = _call
        if (current != null) return current

        // Default size and viewport are both 24, so one path unit is one dp at default size; drawn
        // at 48dp, the point (14.4301, 2.9053) lands at about (28.86, 5.81) dp.
        return ImageVector.Builder(
            name = "Call",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Stroke is null, so the width, cap, join and miter values below paint nothing and
            // only the opaque black fill shows; EvenOdd fills a point only when an odd number of
            // contours enclose it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer contour, spanning roughly x 1.96 to 22.01 and y 1.98 to 21.98.
                moveTo(14.4301f, 2.9053f)
                lineTo(14.3843f, 3.0341f)
                lineTo(12.8764f, 7.9907f)
                curveTo(12.7188f, 8.5102f, 12.8384f, 9.0641f, 13.1879f, 9.4698f)
                lineTo(13.2889f, 9.5766f)
                lineTo(14.0926f, 10.3524f)
                curveTo(13.6178f, 11.0985f, 13.0678f, 11.7962f, 12.4537f, 12.4326f)
                curveTo(11.9233f, 12.9444f, 11.3504f, 13.4117f, 10.7424f, 13.8279f)
                lineTo(10.3734f, 14.0715f)
                lineTo(9.5977f, 13.267f)
                curveTo(9.3336f, 12.9933f, 8.9888f, 12.8302f, 8.6258f, 12.7941f)
                lineTo(8.4693f, 12.7865f)
                curveTo(8.3645f, 12.7867f, 8.259f, 12.7974f, 8.1541f, 12.819f)
                lineTo(8.0117f, 12.8554f)
                lineTo(3.0551f, 14.3633f)
                curveTo(2.3957f, 14.5636f, 1.9642f, 15.1983f, 2.0062f, 15.8756f)
                lineTo(2.021f, 16.0115f)
                lineTo(2.7531f, 20.6773f)
                curveTo(2.8665f, 21.4094f, 3.4871f, 21.9566f, 4.2304f, 21.9752f)
                lineTo(4.4812f, 21.9789f)
                curveTo(4.7692f, 21.9789f, 5.0619f, 21.9631f, 5.3499f, 21.9325f)
                curveTo(8.1604f, 21.6268f, 10.8984f, 20.6531f, 13.2694f, 19.1155f)
                curveTo(14.2945f, 18.4635f, 15.257f, 17.702f, 16.1327f, 16.8515f)
                lineTo(16.8728f, 16.1116f)
                curveTo(17.7238f, 15.2357f, 18.485f, 14.2719f, 19.1403f, 13.2419f)
                curveTo(20.6741f, 10.8774f, 21.6478f, 8.1394f, 21.9535f, 5.3298f)
                curveTo(21.9953f, 4.9601f, 22.0111f, 4.5801f, 21.9999f, 4.2038f)
                curveTo(21.9799f, 3.5113f, 21.4985f, 2.9234f, 20.8352f, 2.76f)
                lineTo(20.7002f, 2.7331f)
                lineTo(16.0334f, 2.0f)
                lineTo(15.8975f, 1.9851f)
                lineTo(15.7627f, 1.9828f)
                curveTo(15.182f, 1.9997f, 14.6524f, 2.361f, 14.4301f, 2.9053f)
                close()
                // Inner contour lying within the outer one, so points inside both are enclosed
                // twice and stay empty. Only a band about 2 units wide between them is filled:
                // near y 5 the outer edge is at x 21.95 and the inner edge is at x 19.97.
                moveTo(16.1654f, 4.0442f)
                lineTo(19.9994f, 4.6452f)
                lineTo(19.9906f, 4.8291f)
                lineTo(19.9652f, 5.1135f)
                curveTo(19.6934f, 7.612f, 18.826f, 10.0513f, 17.4528f, 12.1684f)
                curveTo(16.9534f, 12.9533f, 16.385f, 13.6947f, 15.77f, 14.3669f)
                lineTo(15.4587f, 14.6972f)
                lineTo(14.7392f, 15.4168f)
                curveTo(13.9602f, 16.1735f, 13.1048f, 16.85f, 12.1812f, 17.4375f)
                curveTo(10.0729f, 18.8047f, 7.6337f, 19.6723f, 5.1382f, 19.9437f)
                lineTo(4.9196f, 19.9632f)
                lineTo(4.6674f, 19.9752f)
                lineTo(4.0644f, 16.1462f)
                lineTo(8.3414f, 14.8432f)
                lineTo(10.0878f, 16.6567f)
                lineTo(11.8723f, 15.4782f)
                curveTo(12.572f, 14.9991f, 13.2316f, 14.4613f, 13.8929f, 13.8214f)
                curveTo(14.4827f, 13.2102f, 15.0206f, 12.5504f, 15.4996f, 11.8507f)
                lineTo(15.7799f, 11.4262f)
                lineTo(16.6569f, 10.048f)
                lineTo(14.8664f, 8.3212f)
                lineTo(16.1654f, 4.0442f)
                close()
                // Smaller arc band: at x 11.03 its edges run from y 6.0231 to 8.0525, about 2
                // units thick, and it ends on the y 10.27 line between x 6.10 and 8.24.
                moveTo(11.0276f, 6.0231f)
                curveTo(8.7565f, 6.3384f, 6.8919f, 7.9249f, 6.1756f, 10.0408f)
                lineTo(6.1033f, 10.2695f)
                lineTo(8.2369f, 10.2689f)
                curveTo(8.7616f, 9.1504f, 9.789f, 8.3146f, 11.0281f, 8.0525f)
                lineTo(11.0276f, 6.0231f)
                close()
                // Larger arc band around the smaller one: from y 2.0 to 4.0086 at x 11.03, ending
                // between x 2.00 and 4.04 on the same y 10.27 line. The gap of about 2 units
                // between y 4.0086 and 6.0231 is covered by neither contour and stays empty.
                moveTo(11.0273f, 2.0f)
                curveTo(6.4602f, 2.3766f, 2.7633f, 5.8221f, 2.0034f, 10.2697f)
                lineTo(4.0404f, 10.2692f)
                curveTo(4.7615f, 6.9299f, 7.5673f, 4.3664f, 11.0277f, 4.0086f)
                lineTo(11.0273f, 2.0f)
                close()
            }
        }.build().also { _call = it }
    }

/**
 * File-private cache; it stays null until the first read of Call and is written only by the also
 * block after build.
 */
private var _call: ImageVector? = null
