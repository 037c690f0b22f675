/*
 * Builds the 40 by 40 error status image the first time the `error` property is read, then keeps
 * it in a file-level cache so later reads return that same instance. Three filled paths are added
 * in order, and each later one paints over the earlier ones: a light outer disc, a darker inner
 * disc, then a white glyph made of a tall bar above a small square. The receiver is never read, so
 * every StatusIconsSet gets the same image.
 */
package app.icons4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.theme.StatusIconsSet

/**
 * Null until the first read builds the image. Being private, it is visible only in this file, so
 * each icon file can keep its own cache under the same name.
 */
private var Cached: ImageVector? = null

val StatusIconsSet.error: ImageVector
    get() {
        // Copied into a local because Kotlin cannot smart-cast a mutable top-level var to
        // non-null.
        val cached = Cached
        if (cached != null) return cached

        // The viewport equals the default size, so one path unit maps to one dp.
        val built = ImageVector.Builder(
            "Error",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Draws a full circle as two half arcs: step left by the radius to (3,20), arc
                    // +34 to (37,20), then arc back. A radius of 17 leaves a 3-unit margin.
                    moveTo(20f, 20f)
                    moveToRelative(-17f, 0f)
                    arcToRelative(17f, 17f, 0f, true, true, 34f, 0f)
                    arcToRelative(17f, 17f, 0f, true, true, -34f, 0f)
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                fill = SolidColor(Color(0xFFFED7D2)),
                stroke = null,
            )

            // A radius of 14 runs from (6,20) to (34,20), so a 3-unit ring of the first disc stays
            // visible.
            addPath(
                pathData = PathBuilder().apply {
                    moveTo(20f, 20f)
                    moveToRelative(-14f, 0f)
                    arcToRelative(14f, 14f, 0f, true, true, 28f, 0f)
                    arcToRelative(14f, 14f, 0f, true, true, -28f, 0f)
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                fill = SolidColor(Color(0xFFE85C4A)),
                stroke = null,
            )

            addPath(
                pathData = PathBuilder().apply {
                    // A 2.5 by 2.5 square from y 22.9167 to 25.4167 and a bar from 14.5833 to
                    // 21.25, both centred on x=20, with a gap of 1.6667.
                    moveTo(18.75f, 22.9167f)
                    horizontalLineTo(21.25f)
                    verticalLineTo(25.4167f)
                    horizontalLineTo(18.75f)
                    verticalLineTo(22.9167f)
                    close()
                    moveTo(18.75f, 14.5833f)
                    horizontalLineTo(21.25f)
                    verticalLineTo(21.25f)
                    horizontalLineTo(18.75f)
                    verticalLineTo(14.5833f)
                    close()
                }.nodes,
                pathFillType = PathFillType.NonZero,
                name = "",
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                fill = SolidColor(Color.White),
                stroke = null,
            )
        }.build()

        // Stored before returning so that later reads skip the build.
        Cached = built
        return built
    }
