/*
 * Provides a 24×24 outline of an aircraft on IconsOutlinedSet, built by the getter on its first
 * read and kept in a file-private field so later reads return the same object. One NonZero path
 * carries two contours: the outer silhouette, then an inner contour traced the opposite way so it
 * becomes a hole. Outer and inner edges sit about 2 units apart, for example the wing tips at x =
 * 21.75 and 19.74, or the tail bottoms at y = 23 and 21.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

public val IconsOutlinedSet.plane: ImageVector
    get() {
        // Returning early here keeps the many path commands below from running on every read.
        if (_plane != null) {
            return _plane!!
        }
        _plane = Builder(name = "Plane", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
                viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            group {
                path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                        strokeLineCap = Butt, strokeLineJoin = StrokeJoin.Companion.Miter,
                        strokeLineMiter = 4.0f, pathFillType = NonZero) {
                    // Starts at the right wing tip and works counter-clockwise on screen. It goes
                    // up the wing's leading edge to the fuselage at x = 15.08, over the rounded
                    // nose whose top is at y = 0.97, and down to the left wing tip at x = 2.25,
                    // which mirrors 21.75 about x = 12.
                    moveTo(21.75f, 12.0f)
                    curveTo(21.7495f, 11.8153f, 21.6978f, 11.6344f, 21.6007f, 11.4773f)
                    curveTo(21.5036f, 11.3202f, 21.365f, 11.1931f, 21.2f, 11.11f)
                    lineTo(15.08f, 8.05f)
                    verticalLineTo(4.05f)
                    curveTo(15.08f, 3.2331f, 14.7555f, 2.4497f, 14.1779f, 1.8721f)
                    curveTo(13.6003f, 1.2945f, 12.8169f, 0.97f, 12.0f, 0.97f)
                    curveTo(11.1832f, 0.97f, 10.3998f, 1.2945f, 9.8222f, 1.8721f)
                    curveTo(9.2445f, 2.4497f, 8.92f, 3.2331f, 8.92f, 4.05f)
                    verticalLineTo(8.05f)
                    lineTo(2.8f, 11.11f)
                    curveTo(2.6351f, 11.1931f, 2.4964f, 11.3202f, 2.3994f, 11.4773f)
                    curveTo(2.3023f, 11.6344f, 2.2506f, 11.8153f, 2.25f, 12.0f)
                    // The left wing's trailing edge drops to y = 15.33, and the curves round the
                    // tip before the edge slopes up to meet the fuselage at y = 14.27.
                    verticalLineTo(15.33f)
                    curveTo(2.2487f, 15.4929f, 2.2871f, 15.6537f, 2.3621f, 15.7983f)
                    curveTo(2.437f, 15.943f, 2.5462f, 16.0671f, 2.68f, 16.16f)
                    curveTo(2.8131f, 16.2512f, 2.9663f, 16.3088f, 3.1265f, 16.328f)
                    curveTo(3.2867f, 16.3471f, 3.4492f, 16.3272f, 3.6f, 16.27f)
                    lineTo(8.92f, 14.27f)
                    // The fuselage continues down to y = 18, where the tail flares out to a base
                    // spanning x = 6.42 to 17.59, with its bottom edge at y = 23.
                    verticalLineTo(18.0f)
                    lineTo(7.1f, 18.6f)
                    curveTo(6.9014f, 18.6671f, 6.7289f, 18.7949f, 6.6069f, 18.9653f)
                    curveTo(6.4848f, 19.1358f, 6.4195f, 19.3403f, 6.42f, 19.55f)
                    verticalLineTo(22.0f)
                    curveTo(6.4206f, 22.1323f, 6.4474f, 22.2632f, 6.4989f, 22.385f)
                    curveTo(6.5504f, 22.5069f, 6.6255f, 22.6174f, 6.72f, 22.71f)
                    curveTo(6.9063f, 22.8947f, 7.1577f, 22.9989f, 7.42f, 23.0f)
                    horizontalLineTo(16.59f)
                    curveTo(16.8553f, 23.0f, 17.1096f, 22.8946f, 17.2971f, 22.7071f)
                    curveTo(17.4847f, 22.5195f, 17.59f, 22.2652f, 17.59f, 22.0f)
                    verticalLineTo(19.5f)
                    curveTo(17.5906f, 19.2903f, 17.5252f, 19.0858f, 17.4032f, 18.9153f)
                    curveTo(17.2812f, 18.7449f, 17.1087f, 18.6171f, 16.91f, 18.55f)
                    // Climbs the right side, mirroring the left, back to the starting wing tip.
                    lineTo(15.08f, 18.0f)
                    verticalLineTo(14.28f)
                    lineTo(20.4f, 16.28f)
                    curveTo(20.5509f, 16.3372f, 20.7133f, 16.3571f, 20.8735f, 16.338f)
                    curveTo(21.0337f, 16.3188f, 21.1869f, 16.2612f, 21.32f, 16.17f)
                    curveTo(21.4539f, 16.0771f, 21.563f, 15.953f, 21.638f, 15.8083f)
                    curveTo(21.7129f, 15.6637f, 21.7514f, 15.5029f, 21.75f, 15.34f)
                    verticalLineTo(12.0f)
                    close()
                    // The inner contour starts on the right wing's lower edge at (14.44, 11.9) and
                    // runs clockwise, the reverse of the outer one. That reversal is why NonZero
                    // filling leaves its interior empty.
                    moveTo(14.44f, 11.9f)
                    curveTo(14.2878f, 11.841f, 14.1235f, 11.8202f, 13.9614f, 11.8394f)
                    curveTo(13.7993f, 11.8586f, 13.6443f, 11.9171f, 13.51f, 12.01f)
                    curveTo(13.3776f, 12.1019f, 13.2693f, 12.2244f, 13.1944f, 12.3672f)
                    curveTo(13.1195f, 12.51f, 13.0803f, 12.6688f, 13.08f, 12.83f)
                    verticalLineTo(18.67f)
                    curveTo(13.0802f, 18.8808f, 13.147f, 19.0863f, 13.2709f, 19.2569f)
                    curveTo(13.3949f, 19.4275f, 13.5695f, 19.5546f, 13.77f, 19.62f)
                    lineTo(15.58f, 20.22f)
                    verticalLineTo(21.0f)
                    // The tail's inner base spans x = 8.41 to 15.58 at y = 21, 2 units above the
                    // outer bottom edge.
                    horizontalLineTo(8.41f)
                    verticalLineTo(20.22f)
                    lineTo(10.22f, 19.62f)
                    curveTo(10.4205f, 19.5546f, 10.5952f, 19.4275f, 10.7191f, 19.2569f)
                    curveTo(10.8431f, 19.0863f, 10.9099f, 18.8808f, 10.91f, 18.67f)
                    verticalLineTo(12.83f)
                    curveTo(10.9098f, 12.6688f, 10.8705f, 12.51f, 10.7957f, 12.3672f)
                    curveTo(10.7208f, 12.2244f, 10.6125f, 12.1019f, 10.48f, 12.01f)
                    curveTo(10.3458f, 11.9171f, 10.1908f, 11.8586f, 10.0287f, 11.8394f)
                    curveTo(9.8666f, 11.8202f, 9.7023f, 11.841f, 9.55f, 11.9f)
                    // The left wing's inner lower edge ends at x = 4.24, about 2 units in from the
                    // outer tip at 2.25.
                    lineTo(4.24f, 13.9f)
                    verticalLineTo(12.62f)
                    lineTo(10.35f, 9.56f)
                    curveTo(10.5168f, 9.4783f, 10.6575f, 9.3517f, 10.7565f, 9.1945f)
                    curveTo(10.8554f, 9.0373f, 10.9085f, 8.8557f, 10.91f, 8.67f)
                    // The inner nose is a half circle of radius 1.08 centred at (11.99, 4.08),
                    // with its top at y = 3, about 2 units below the outer nose top.
                    verticalLineTo(4.08f)
                    curveTo(10.91f, 3.7935f, 11.0238f, 3.5188f, 11.2264f, 3.3163f)
                    curveTo(11.4289f, 3.1138f, 11.7036f, 3.0f, 11.99f, 3.0f)
                    curveTo(12.2765f, 3.0f, 12.5512f, 3.1138f, 12.7537f, 3.3163f)
                    curveTo(12.9562f, 3.5188f, 13.07f, 3.7935f, 13.07f, 4.08f)
                    verticalLineTo(8.67f)
                    curveTo(13.0715f, 8.8557f, 13.1247f, 9.0373f, 13.2236f, 9.1945f)
                    curveTo(13.3225f, 9.3517f, 13.4633f, 9.4783f, 13.63f, 9.56f)
                    lineTo(19.74f, 12.62f)
                    verticalLineTo(13.89f)
                    lineTo(14.44f, 11.9f)
                    close()
                }
            }
        }.build()
        return _plane!!
    }

private var _plane: ImageVector? = null
