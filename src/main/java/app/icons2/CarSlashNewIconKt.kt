/*
 * Builds a 24 by 24 dp black outline image on the first read of this IconsOutlinedSet extension
 * property, stores it in a file-private variable, and returns that same instance on every later
 * read. A single unstroked path inside a neutral group holds four closed subpaths. The first is a
 * 2 unit wide diagonal band from top left to bottom right, joined to the left and bottom parts of
 * the outline. The second is the upper right part of the outline. The last two are a small
 * rectangle and a small triangle. Each subpath is cut back along one line parallel to the band,
 * which leaves an empty gap beside the slash.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Holds the built image and stays null until the getter first runs; only the getter below reads or
 * writes it.
 */
private var cachedCarSlashNew: ImageVector? = null

val IconsOutlinedSet.CarSlashNew: ImageVector
    get() {
        // After the first build, each read returns the cached instance without rebuilding any path
        // data.
        if (cachedCarSlashNew != null) return cachedCarSlashNew!!
        // The 24 unit viewport maps one to one onto the 24 dp default size, so the path
        // coordinates below read directly as dp at default size.
        cachedCarSlashNew = ImageVector.Builder(
            name = "CarSlashNew",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Zero rotation, unit scale and a pivot at the origin, so this group moves no
            // coordinates and only wraps the path.
            group(
                name = "",
                pivotX = 0.000f,
                pivotY = 0.000f,
                rotate = 0.000f,
                scaleX = 1.000f,
                scaleY = 1.000f
            ) {
                // Solid opaque black fill and no stroke; while stroke is null, the cap, join,
                // miter and zero width settings have no visible effect. EvenOdd fills a point when
                // a ray from it crosses an odd number of edges.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.000f,
                    pathFillType = PathFillType.EvenOdd,
                    stroke = null,
                    strokeAlpha = 1.000f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.000f,
                    strokeLineWidth = 0.000f
                ) {
                    // The outer edge of the band runs along y = x - 0.415. The step back to
                    // (20.485, 22.899) is (-1.414, +1.414), which is perpendicular to that edge
                    // and 2 units long, so the band is 2 units wide.
                    moveTo(3.515f, 3.100f)
                    lineTo(21.899f, 21.485f)
                    lineTo(20.485f, 22.899f)
                    // The outline leaves the band's inner edge here, at (16.585, 18.999) on y = x
                    // + 2.414. It then traces a 2 by 1 tab from x 5.992 to 7.992 below y 19 before
                    // it returns along y 17.
                    lineTo(16.585f, 18.999f)
                    lineTo(7.992f, 19.000f)
                    verticalLineTo(20.000f)
                    horizontalLineTo(5.992f)
                    verticalLineTo(19.000f)
                    curveTo(5.9918f, 18.4952f, 6.1825f, 18.0091f, 6.5258f, 17.6391f)
                    curveTo(6.8691f, 17.2691f, 7.3396f, 17.0426f, 7.843f, 17.005f)
                    lineTo(7.993f, 17.000f)
                    horizontalLineTo(14.587f)
                    // This rejoins the band's inner edge: (14.587, 17), (8.455, 10.87) and,
                    // further down, (2.1, 4.515) all lie on y = x + 2.415. The band therefore
                    // keeps its 2 unit width between the places where the outline leaves it.
                    lineTo(8.455f, 10.870f)
                    curveTo(7.4047f, 10.7978f, 6.3569f, 10.6938f, 5.313f, 10.558f)
                    lineTo(4.771f, 11.299f)
                    curveTo(4.3216f, 11.9141f, 4.0572f, 12.6447f, 4.009f, 13.405f)
                    lineTo(4.000f, 13.660f)
                    // Left side wall: x runs from 4 to 2 along y 20, so the wall is 2 units thick
                    // below y of about 13.66.
                    verticalLineTo(20.000f)
                    horizontalLineTo(2.000f)
                    verticalLineTo(13.659f)
                    curveTo(1.9999f, 12.4864f, 2.3433f, 11.3395f, 2.988f, 10.360f)
                    lineTo(3.086f, 10.220f)
                    lineTo(2.526f, 10.120f)
                    // A short outward jog to x 1.804 and back at 2.196, over y 9.98 to 8.02. It
                    // mirrors the jog at x 21.803 to 22.195 in the second subpath, since 24 -
                    // 1.804 = 22.196.
                    lineTo(1.804f, 9.980f)
                    lineTo(2.196f, 8.020f)
                    curveTo(2.924f, 8.165f, 3.656f, 8.294f, 4.388f, 8.407f)
                    lineTo(4.423f, 8.332f)
                    lineTo(4.462f, 8.213f)
                    lineTo(4.738f, 7.153f)
                    // The last segment runs back along y = x + 2.415 to the start point, so the
                    // first subpath is one closed outline.
                    lineTo(2.100f, 4.515f)
                    lineTo(3.515f, 3.100f)
                    close()
                    // Second subpath: it starts at (16.18, 4), curves around the top right corner,
                    // runs down the right side to y 18.758, then returns across the upper edge to
                    // x 7.299 near y 4.
                    moveTo(16.180f, 4.000f)
                    curveTo(16.8208f, 4.000f, 17.4448f, 4.2053f, 17.9606f, 4.5857f)
                    curveTo(18.4763f, 4.9661f, 18.8567f, 5.5017f, 19.046f, 6.114f)
                    lineTo(19.094f, 6.286f)
                    lineTo(19.612f, 8.407f)
                    curveTo(20.1035f, 8.331f, 20.5939f, 8.2476f, 21.083f, 8.157f)
                    lineTo(21.803f, 8.019f)
                    lineTo(22.195f, 9.981f)
                    lineTo(21.535f, 10.108f)
                    lineTo(20.875f, 10.227f)
                    lineTo(20.932f, 10.303f)
                    curveTo(21.5722f, 11.2279f, 21.9395f, 12.3143f, 21.992f, 13.438f)
                    lineTo(21.999f, 13.719f)
                    verticalLineTo(18.758f)
                    // Cut edge beside the slash: (19.999, 16.758), (12.23, 8.99), (7.299, 4.056)
                    // and (16.242, 13) all lie on y = x - 3.241. That is 2.826 in y from the
                    // band's outer edge, or 2.826 / √2 ≈ 2 units measured perpendicular to it,
                    // which gives the clear gap.
                    lineTo(19.999f, 16.758f)
                    verticalLineTo(13.719f)
                    curveTo(19.9989f, 12.9226f, 19.761f, 12.1444f, 19.316f, 11.484f)
                    lineTo(19.177f, 11.290f)
                    lineTo(18.624f, 10.566f)
                    curveTo(17.150f, 10.7554f, 15.6687f, 10.8815f, 14.184f, 10.944f)
                    lineTo(12.230f, 8.990f)
                    curveTo(14.030f, 8.981f, 15.830f, 8.876f, 17.620f, 8.673f)
                    lineTo(17.152f, 6.763f)
                    curveTo(17.1036f, 6.5642f, 16.9953f, 6.385f, 16.8419f, 6.2496f)
                    curveTo(16.6885f, 6.1143f, 16.4972f, 6.0292f, 16.294f, 6.006f)
                    lineTo(16.181f, 6.000f)
                    horizontalLineTo(9.240f)
                    lineTo(7.299f, 4.056f)
                    curveTo(7.431f, 4.030f, 7.566f, 4.013f, 7.702f, 4.006f)
                    lineTo(7.880f, 4.000f)
                    // These two horizontal steps end 0.002 apart and return to the subpath's
                    // starting x of 16.18 before it closes.
                    horizontalLineTo(16.182f)
                    horizontalLineTo(16.180f)
                    close()
                    // Third subpath: a 3 by 2 rectangle from (6, 13) to (9, 15). It lies in the
                    // unfilled interior of the first outline, so even-odd filling renders it
                    // solid.
                    moveTo(9.000f, 13.000f)
                    verticalLineTo(15.000f)
                    horizontalLineTo(6.000f)
                    verticalLineTo(13.000f)
                    horizontalLineTo(9.000f)
                    close()
                    // Fourth subpath: a right triangle with two 1.758 unit sides meeting at (18,
                    // 13). Its long side follows the same cut line, y = x - 3.241.
                    moveTo(18.000f, 13.000f)
                    verticalLineTo(14.758f)
                    lineTo(16.242f, 13.000f)
                    horizontalLineTo(18.000f)
                    close()
                }
            }
        }.build()

        // The assignment above makes the cache non-null here, so this returns the freshly built
        // instance.
        return cachedCarSlashNew!!
    }
