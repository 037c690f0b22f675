/*
 * Builds a 24 by 24 dp vector as a single even-odd path inside a group, and exposes it as a
 * property on IconsOutlinedSet. The getter builds the vector on first access, stores it in a
 * file-private variable and returns that instance on every later access. The path has five closed
 * subpaths. Even-odd fill counts how many outlines surround a point, so nested subpaths switch
 * between filled and empty, and their order of nesting decides which shapes show as holes.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Stays null until the first Pending access and is never cleared in this file.
 */
private var _PendingCache: ImageVector? = null

val IconsOutlinedSet.Pending: ImageVector
  get() {
    // Later accesses return the stored instance without rebuilding.
    if (_PendingCache != null) return _PendingCache!!
    // Viewport equals the default size, so one path unit is one dp at default size.
    _PendingCache = Builder(name = "Pending", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f,
        viewportHeight = 24.0f).apply {
      // The group is created with default arguments, so it adds no rotation, scale, translation or
      // clip to the path it holds.
      group {
        // <path d="M12 1C13.3 1 14.4 1.84 14.82 3H18C19.1 3 20 3.9 20 5V11H18V5H15V8H9V5H6V20H9V22H6C4.9 22 4 21.1 4 20V5C4 3.9 4.9 3 6 3H9.18C9.6 1.84 10.7 1 12 1ZM15 12C16.3261 12 17.5979 12.5268 18.5355 13.4645C19.4732 14.4021 20 15.6739 20 17C20 18.3261 19.4732 19.5979 18.5355 20.5355C17.5979 21.4732 16.3261 22 15 22C13.6739 22 12.4021 21.4732 11.4645 20.5355C10.5268 19.5979 10 18.3261 10 17C10 15.6739 10.5268 14.4021 11.4645 13.4645C12.4021 12.5268 13.6739 12 15 12ZM15 13.667C14.5623 13.667 14.1289 13.7532 13.7245 13.9207C13.3201 14.0882 12.9527 14.3337 12.6432 14.6432C12.3337 14.9527 12.0882 15.3201 11.9207 15.7245C11.7532 16.1289 11.667 16.5623 11.667 17C11.667 17.4377 11.7532 17.8711 11.9207 18.2755C12.0882 18.6799 12.3337 19.0473 12.6432 19.3568C12.9527 19.6663 13.3201 19.9118 13.7245 20.0793C14.1289 20.2468 14.5623 20.333 15 20.333C15.884 20.333 16.7317 19.9818 17.3568 19.3568C17.9818 18.7317 18.333 17.884 18.333 17C18.333 16.116 17.9818 15.2683 17.3568 14.6432C16.7317 14.0182 15.884 13.667 15 13.667ZM15.347 14.917V16.652H17.083V17.694H14.306V14.917H15.347ZM12 3C11.45 3 11 3.45 11 4C11 4.55 11.45 5 12 5C12.55 5 13 4.55 13 4C13 3.45 12.55 3 12 3Z" fill="#000000" fill-rule="evenodd" />
        path(fill = SolidColor(Color(0xff000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f, strokeLineWidth =
                0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
          // Frame outline: a tab curving up to (12,1) between x 9.18 and 14.82, and sides x 4–20
          // with radius-2 corners. The right side stops at y 11 and the bottom runs only to x 9. A
          // notch steps down to y 8 between x 9 and 15, so the frame is open at the lower right.
          moveTo(12.0f, 1.0f)
          curveTo(13.3f, 1.0f, 14.4f, 1.84f, 14.82f, 3.0f)
          horizontalLineTo(18.0f)
          curveTo(19.1f, 3.0f, 20.0f, 3.9f, 20.0f, 5.0f)
          verticalLineTo(11.0f)
          horizontalLineTo(18.0f)
          verticalLineTo(5.0f)
          horizontalLineTo(15.0f)
          verticalLineTo(8.0f)
          horizontalLineTo(9.0f)
          verticalLineTo(5.0f)
          horizontalLineTo(6.0f)
          verticalLineTo(20.0f)
          horizontalLineTo(9.0f)
          verticalLineTo(22.0f)
          horizontalLineTo(6.0f)
          curveTo(4.9f, 22.0f, 4.0f, 21.1f, 4.0f, 20.0f)
          verticalLineTo(5.0f)
          curveTo(4.0f, 3.9f, 4.9f, 3.0f, 6.0f, 3.0f)
          horizontalLineTo(9.18f)
          curveTo(9.6f, 1.84f, 10.7f, 1.0f, 12.0f, 1.0f)
          close()
          // Disc of radius 5 around (15,17), built from eight cubic segments joined at 45-degree
          // points such as 15 + 5·0.7071 ≈ 18.5355. It sits in the frame's open corner without
          // overlapping the frame.
          moveTo(15.0f, 12.0f)
          curveTo(16.3261f, 12.0f, 17.5979f, 12.5268f, 18.5355f, 13.4645f)
          curveTo(19.4732f, 14.4021f, 20.0f, 15.6739f, 20.0f, 17.0f)
          curveTo(20.0f, 18.3261f, 19.4732f, 19.5979f, 18.5355f, 20.5355f)
          curveTo(17.5979f, 21.4732f, 16.3261f, 22.0f, 15.0f, 22.0f)
          curveTo(13.6739f, 22.0f, 12.4021f, 21.4732f, 11.4645f, 20.5355f)
          curveTo(10.5268f, 19.5979f, 10.0f, 18.3261f, 10.0f, 17.0f)
          curveTo(10.0f, 15.6739f, 10.5268f, 14.4021f, 11.4645f, 13.4645f)
          curveTo(12.4021f, 12.5268f, 13.6739f, 12.0f, 15.0f, 12.0f)
          close()
          // Circle of radius 3.333 around the same centre (17 − 3.333 = 13.667). The disc
          // surrounds it, so even-odd turns its inside into a hole and leaves a ring about 1.667
          // wide.
          moveTo(15.0f, 13.667f)
          curveTo(14.5623f, 13.667f, 14.1289f, 13.7532f, 13.7245f, 13.9207f)
          curveTo(13.3201f, 14.0882f, 12.9527f, 14.3337f, 12.6432f, 14.6432f)
          curveTo(12.3337f, 14.9527f, 12.0882f, 15.3201f, 11.9207f, 15.7245f)
          curveTo(11.7532f, 16.1289f, 11.667f, 16.5623f, 11.667f, 17.0f)
          curveTo(11.667f, 17.4377f, 11.7532f, 17.8711f, 11.9207f, 18.2755f)
          curveTo(12.0882f, 18.6799f, 12.3337f, 19.0473f, 12.6432f, 19.3568f)
          curveTo(12.9527f, 19.6663f, 13.3201f, 19.9118f, 13.7245f, 20.0793f)
          curveTo(14.1289f, 20.2468f, 14.5623f, 20.333f, 15.0f, 20.333f)
          curveTo(15.884f, 20.333f, 16.7317f, 19.9818f, 17.3568f, 19.3568f)
          curveTo(17.9818f, 18.7317f, 18.333f, 17.884f, 18.333f, 17.0f)
          curveTo(18.333f, 16.116f, 17.9818f, 15.2683f, 17.3568f, 14.6432f)
          curveTo(16.7317f, 14.0182f, 15.884f, 13.667f, 15.0f, 13.667f)
          close()
          // L shape x 14.306–15.347, y 14.917–17.694, with its foot at y 16.652–17.694 reaching x
          // 17.083. It lies inside both circles, so its points are inside three outlines and
          // even-odd fills them again.
          moveTo(15.347f, 14.917f)
          verticalLineTo(16.652f)
          horizontalLineTo(17.083f)
          verticalLineTo(17.694f)
          horizontalLineTo(14.306f)
          verticalLineTo(14.917f)
          horizontalLineTo(15.347f)
          close()
          // Circle of radius 1 at (12,4). It lies within the frame's filled band y 3–5, so
          // even-odd cuts it out as a round hole.
          moveTo(12.0f, 3.0f)
          curveTo(11.45f, 3.0f, 11.0f, 3.45f, 11.0f, 4.0f)
          curveTo(11.0f, 4.55f, 11.45f, 5.0f, 12.0f, 5.0f)
          curveTo(12.55f, 5.0f, 13.0f, 4.55f, 13.0f, 4.0f)
          curveTo(13.0f, 3.45f, 12.55f, 3.0f, 12.0f, 3.0f)
          close()
        }
      }
    }.build()
    // Non-null because the assignment above has just run.
    return _PendingCache!!
  }
