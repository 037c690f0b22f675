/*
 * Builds a 24 by 24 dp vector as one even-odd path and exposes it as a property on
 * IconsOutlinedSet. The getter builds it on first access, keeps it in a file-private variable and
 * returns that instance on every later access. The path consists of closed subpaths that do not
 * overlap. Five short bands and one long band lie between circles of radius 8 and 10 around
 * (12,12). A rounded tab is attached where the long band ends on the left, and an L-shaped bar
 * sits near the centre.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Stays null until the first History access and is never cleared in this file.
 */
private var _HistoryCache: ImageVector? = null

val IconsOutlinedSet.History: ImageVector
  get() {
    // Later accesses end here, so every caller shares one ImageVector.
    if (_HistoryCache != null) return _HistoryCache!!
    // Viewport equals the default size, so one path unit is one dp at default size.
    _HistoryCache = Builder(name = "History", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth =
            24.0f, viewportHeight = 24.0f).apply {
      // <path d="M10.2233 19.8009C10.8028 19.9334 11.3952 20.0012 11.9894 20.0024L11.9853 22.0024C11.2421 22.0009 10.5016 21.9161 9.7776 21.7506L10.2233 19.8009ZM15.4558 19.2154L16.3193 21.0194L16.2275 21.0628C15.5787 21.3653 14.9076 21.5954 14.2214 21.7524L13.7755 19.8027C14.2145 19.7023 14.6462 19.5643 15.0678 19.3888L15.4558 19.2154ZM7.0167 18.2611C7.482 18.6308 7.9875 18.9475 8.5231 19.2055L7.6551 21.0074C6.986 20.685 6.3543 20.2893 5.7725 19.827L7.0167 18.2611ZM11.9999 2C17.5228 2 22 6.4771 22 12C22 14.9538 20.71 17.6978 18.5213 19.5813L18.2744 19.787L17.0187 18.2304C18.8912 16.7198 20 14.4519 20 12C20 7.5817 16.4182 4 11.9999 4C9.7289 4 7.6144 4.9506 6.1117 6.5843L5.936 6.782L7.2579 7.8916C7.4695 8.0691 7.4971 8.3844 7.3196 8.596C7.2526 8.6758 7.1623 8.7327 7.0614 8.7587L2.79 9.8604C2.5227 9.9294 2.25 9.7685 2.181 9.5011C2.1672 9.4477 2.1624 9.3923 2.1667 9.3373L2.5099 4.9395C2.5314 4.6642 2.772 4.4585 3.0473 4.48C3.1512 4.4881 3.2499 4.5284 3.3298 4.5954L4.403 5.496L4.613 5.2594C6.4915 3.2011 9.1492 2 11.9999 2ZM4.8152 15.5187C5.079 16.058 5.3985 16.5603 5.7682 17.02L4.2095 18.2732C3.7471 17.6981 3.3478 17.0703 3.0187 16.3976L4.8152 15.5187ZM3.998 12.0539C4.0016 12.6464 4.0713 13.2376 4.2073 13.8179L2.2601 14.2744C2.0898 13.5479 2.0025 12.8076 1.998 12.0659L3.998 12.0539ZM13 8V12H16V14H11V8H13Z" fill="#000000" fill-rule="evenodd" />
      path(fill = SolidColor(Color(0xff000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth =
              0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
        // Each short band follows this pattern: inner edge on the radius-8 circle, a straight
        // 2-unit step outward (here from (11.9894,20.0024) to (11.9853,22.0024)), and back along
        // the radius-10 circle. For example, (10.2233,19.8009) is 8 from the centre: 1.7767² +
        // 7.8009² ≈ 64.
        moveTo(10.2233f, 19.8009f)
        curveTo(10.8028f, 19.9334f, 11.3952f, 20.0012f, 11.9894f, 20.0024f)
        lineTo(11.9853f, 22.0024f)
        curveTo(11.2421f, 22.0009f, 10.5016f, 21.9161f, 9.7776f, 21.7506f)
        lineTo(10.2233f, 19.8009f)
        close()
        // This band adds a short straight piece at its outer end, (16.3193,21.0194) to
        // (16.2275,21.0628), before its arc.
        moveTo(15.4558f, 19.2154f)
        lineTo(16.3193f, 21.0194f)
        lineTo(16.2275f, 21.0628f)
        curveTo(15.5787f, 21.3653f, 14.9076f, 21.5954f, 14.2214f, 21.7524f)
        lineTo(13.7755f, 19.8027f)
        curveTo(14.2145f, 19.7023f, 14.6462f, 19.5643f, 15.0678f, 19.3888f)
        lineTo(15.4558f, 19.2154f)
        close()
        moveTo(7.0167f, 18.2611f)
        curveTo(7.482f, 18.6308f, 7.9875f, 18.9475f, 8.5231f, 19.2055f)
        lineTo(7.6551f, 21.0074f)
        curveTo(6.986f, 20.685f, 6.3543f, 20.2893f, 5.7725f, 19.827f)
        lineTo(7.0167f, 18.2611f)
        close()
        // Long band: outer arc from (11.9999,2) clockwise through (22,12) to about (18.52,19.58),
        // a step inward to (17.0187,18.2304), then the inner radius-8 arc back through (12,4) to
        // (6.1117,6.5843).
        moveTo(11.9999f, 2.0f)
        curveTo(17.5228f, 2.0f, 22.0f, 6.4771f, 22.0f, 12.0f)
        curveTo(22.0f, 14.9538f, 20.71f, 17.6978f, 18.5213f, 19.5813f)
        lineTo(18.2744f, 19.787f)
        lineTo(17.0187f, 18.2304f)
        curveTo(18.8912f, 16.7198f, 20.0f, 14.4519f, 20.0f, 12.0f)
        curveTo(20.0f, 7.5817f, 16.4182f, 4.0f, 11.9999f, 4.0f)
        curveTo(9.7289f, 4.0f, 7.6144f, 4.9506f, 6.1117f, 6.5843f)
        // The outline leaves the inner arc into a tab with rounded corners near (7.3,8.6),
        // (2.2,9.6) and (2.6,4.6). It rejoins the outer arc at (4.613,5.2594) and curves back to
        // the start.
        lineTo(5.936f, 6.782f)
        lineTo(7.2579f, 7.8916f)
        curveTo(7.4695f, 8.0691f, 7.4971f, 8.3844f, 7.3196f, 8.596f)
        curveTo(7.2526f, 8.6758f, 7.1623f, 8.7327f, 7.0614f, 8.7587f)
        lineTo(2.79f, 9.8604f)
        curveTo(2.5227f, 9.9294f, 2.25f, 9.7685f, 2.181f, 9.5011f)
        curveTo(2.1672f, 9.4477f, 2.1624f, 9.3923f, 2.1667f, 9.3373f)
        lineTo(2.5099f, 4.9395f)
        curveTo(2.5314f, 4.6642f, 2.772f, 4.4585f, 3.0473f, 4.48f)
        curveTo(3.1512f, 4.4881f, 3.2499f, 4.5284f, 3.3298f, 4.5954f)
        lineTo(4.403f, 5.496f)
        lineTo(4.613f, 5.2594f)
        curveTo(6.4915f, 3.2011f, 9.1492f, 2.0f, 11.9999f, 2.0f)
        close()
        // Two more bands at the lower left, again 2 units thick between the two circles.
        moveTo(4.8152f, 15.5187f)
        curveTo(5.079f, 16.058f, 5.3985f, 16.5603f, 5.7682f, 17.02f)
        lineTo(4.2095f, 18.2732f)
        curveTo(3.7471f, 17.6981f, 3.3478f, 17.0703f, 3.0187f, 16.3976f)
        lineTo(4.8152f, 15.5187f)
        close()
        moveTo(3.998f, 12.0539f)
        curveTo(4.0016f, 12.6464f, 4.0713f, 13.2376f, 4.2073f, 13.8179f)
        lineTo(2.2601f, 14.2744f)
        curveTo(2.0898f, 13.5479f, 2.0025f, 12.8076f, 1.998f, 12.0659f)
        lineTo(3.998f, 12.0539f)
        close()
        // L-shaped bar: x 11–13 from y 8 to 14 plus y 12–14 out to x 16. It lies within the
        // radius-8 circle and touches no other subpath, so even-odd fills it normally.
        moveTo(13.0f, 8.0f)
        verticalLineTo(12.0f)
        horizontalLineTo(16.0f)
        verticalLineTo(14.0f)
        horizontalLineTo(11.0f)
        verticalLineTo(8.0f)
        horizontalLineTo(13.0f)
        close()
      }
    }.build()
    // Non-null because the assignment above has just run.
    return _HistoryCache!!
  }
