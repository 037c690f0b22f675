/*
 * Builds an outlined car icon as a Compose ImageVector the first time it is read, and returns that
 * same instance on every later read. The public extension property on IconsOutlinedSet reads a
 * private file-level cache. When the cache is null, it fills it through ImageVector.Builder and
 * then returns it. All of the shape sits in one black path with no stroke, in a 24 by 24 viewport,
 * inside a group whose transform does nothing. The path uses the EvenOdd fill rule, so a subpath
 * lying inside a filled area becomes a hole; this is how the window is cut out of the roof.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Holds the built vector. It is null until the first read of CarNew and is never reset afterwards.
 */
private var carNewIcon: ImageVector? = null

public val IconsOutlinedSet.CarNew: ImageVector
  get() {
    // On a cache hit the getter skips the builder and returns the stored instance.
    if (carNewIcon != null) {
      return carNewIcon!!
    }
    // A default size of 24 by 24 dp over a 24 by 24 viewport maps one path unit to one dp when the
    // icon is drawn at its default size.
    carNewIcon = Builder(name = "CarNew", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Rotation 0, scale 1, translation 0 and an empty clip path give this group an identity
      // transform, so it only wraps the path.
      group(name = "", rotate = 0.0f, pivotX = 0.0f, pivotY = 0.0f, scaleX = 1.0f,
          scaleY = 1.0f, translationX = 0.0f, translationY = 0.0f, clipPathData = EmptyPath
      ) {
        // The stroke is null, so the width, cap, join and miter values have no effect on drawing;
        // only the opaque black fill is painted.
        path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Companion.Butt, strokeLineJoin =
                StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType =
                PathFillType.Companion.EvenOdd) {
          // The first subpath is the body outline. It starts at the top right of the roof at
          // (16.18, 4), runs down the right side and out around a bump reaching x 22.2 between y 8
          // and 10. It then goes down a right pillar 2 units wide to y 20, back across the lower
          // roof edge near y 10.56, and mirrors the same steps on the left.
          moveTo(16.18f, 4.0f)
          curveTo(16.821f, 3.9998f, 17.4452f, 4.205f, 17.9612f, 4.5854f)
          curveTo(18.4771f, 4.9659f, 18.8576f, 5.5016f, 19.047f, 6.114f)
          lineTo(19.095f, 6.286f)
          lineTo(19.613f, 8.407f)
          curveTo(20.1045f, 8.331f, 20.5949f, 8.2477f, 21.084f, 8.157f)
          lineTo(21.804f, 8.019f)
          lineTo(22.196f, 9.981f)
          curveTo(21.757f, 10.068f, 21.317f, 10.151f, 20.876f, 10.227f)
          lineTo(20.767f, 10.076f)
          curveTo(21.5081f, 11.0459f, 21.9358f, 12.2187f, 21.993f, 13.438f)
          lineTo(22.0f, 13.719f)
          verticalLineTo(20.0f)
          horizontalLineTo(20.0f)
          verticalLineTo(13.72f)
          curveTo(20.0001f, 12.9233f, 19.7622f, 12.1447f, 19.317f, 11.484f)
          lineTo(19.178f, 11.29f)
          lineTo(18.625f, 10.566f)
          // This curve bows down to about y 11.13 at its control points. It closes the roof band
          // from below, so the space between the pillars under it stays unfilled.
          curveTo(14.2053f, 11.1339f, 9.7309f, 11.1312f, 5.312f, 10.558f)
          lineTo(4.77f, 11.299f)
          curveTo(4.3206f, 11.9141f, 4.0562f, 12.6448f, 4.008f, 13.405f)
          lineTo(4.0f, 13.66f)
          verticalLineTo(20.0f)
          horizontalLineTo(2.0f)
          verticalLineTo(13.659f)
          curveTo(1.9999f, 12.4864f, 2.3433f, 11.3395f, 2.988f, 10.36f)
          lineTo(3.086f, 10.22f)
          lineTo(2.526f, 10.12f)
          lineTo(1.804f, 9.98f)
          lineTo(2.196f, 8.02f)
          curveTo(2.924f, 8.165f, 3.656f, 8.294f, 4.388f, 8.407f)
          lineTo(4.423f, 8.332f)
          lineTo(4.462f, 8.213f)
          lineTo(4.976f, 6.243f)
          curveTo(5.1357f, 5.6302f, 5.4852f, 5.0837f, 5.9745f, 4.6817f)
          curveTo(6.4638f, 4.2797f, 7.0678f, 4.0428f, 7.7f, 4.005f)
          lineTo(7.88f, 4.0f)
          horizontalLineTo(16.182f)
          horizontalLineTo(16.18f)
          close()
          // The second subpath is a bar from about x 6 to 18.1, between y 17 and 19, with legs 2
          // units wide down to y 20. It lies in the unfilled space, so EvenOdd fills it.
          moveTo(16.118f, 17.0f)
          curveTo(16.6225f, 16.9998f, 17.1085f, 17.1904f, 17.4785f, 17.5335f)
          curveTo(17.8485f, 17.8766f, 18.0751f, 18.3468f, 18.113f, 18.85f)
          lineTo(18.118f, 19.0f)
          verticalLineTo(20.0f)
          horizontalLineTo(16.118f)
          verticalLineTo(19.0f)
          horizontalLineTo(7.991f)
          verticalLineTo(20.0f)
          horizontalLineTo(5.991f)
          verticalLineTo(19.0f)
          curveTo(5.9908f, 18.4953f, 6.1815f, 18.0091f, 6.5248f, 17.6391f)
          curveTo(6.8681f, 17.2691f, 7.3386f, 17.0426f, 7.842f, 17.005f)
          lineTo(7.992f, 17.0f)
          horizontalLineTo(16.118f)
          close()
          // Two 3 by 2 rectangles sit between y 13 and 15, one at x 6 to 9 and one mirrored at x
          // 15 to 18. They also lie in the open area and are therefore filled.
          moveTo(9.0f, 13.0f)
          verticalLineTo(15.0f)
          horizontalLineTo(6.0f)
          verticalLineTo(13.0f)
          horizontalLineTo(9.0f)
          close()
          moveTo(18.0f, 13.0f)
          verticalLineTo(15.0f)
          horizontalLineTo(15.0f)
          verticalLineTo(13.0f)
          horizontalLineTo(18.0f)
          close()
          // The last subpath is the window, spanning y 6 to about 8.68. It lies wholly inside the
          // filled roof band, so under EvenOdd its crossing count is 2 and it renders as a hole.
          moveTo(16.18f, 6.0f)
          horizontalLineTo(7.88f)
          curveTo(7.6797f, 5.9998f, 7.484f, 6.0598f, 7.3181f, 6.1721f)
          curveTo(7.1523f, 6.2844f, 7.0241f, 6.4439f, 6.95f, 6.63f)
          lineTo(6.912f, 6.748f)
          lineTo(6.409f, 8.676f)
          curveTo(10.1349f, 9.0955f, 13.8962f, 9.0945f, 17.622f, 8.673f)
          lineTo(17.153f, 6.763f)
          curveTo(17.1046f, 6.5642f, 16.9963f, 6.385f, 16.8429f, 6.2497f)
          curveTo(16.6895f, 6.1143f, 16.4982f, 6.0293f, 16.295f, 6.006f)
          lineTo(16.181f, 6.0f)
          horizontalLineTo(16.18f)
          close()
        }
      }
    }.build()

    // The value is non-null here because it was just assigned. The !! is still needed because
    // Kotlin cannot smart-cast a mutable top-level var.
    return carNewIcon!!
  }
