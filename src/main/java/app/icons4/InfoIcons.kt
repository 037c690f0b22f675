/*
 * Builds the 40 by 40 info status image the first time the `info` property is read, and caches it
 * in a file-private variable so every later read returns that instance. Three filled paths are
 * stacked in order: a pale outer disc, a saturated inner disc, and a white glyph on top. The glyph
 * places the small square above the tall bar. The receiver is never used, so every StatusIconsSet
 * shares this one image.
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
 * Separate from the error icon's cache. Private top-level declarations are scoped to their own
 * file.
 */
private var Cached: ImageVector? = null

val StatusIconsSet.info: ImageVector
    get() {
        // A local copy is needed because a top-level var cannot be smart-cast.
        val cached = Cached
        if (cached != null) return cached

        // The 40-unit viewport matches the 40dp default, one unit per dp.
        val built = ImageVector.Builder(
            "Info",
            defaultWidth = 40.dp,
            defaultHeight = 40.dp,
            viewportWidth = 40f,
            viewportHeight = 40f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Circle of radius 17 drawn as two arcs: from (3,20) across +34 to (37,20),
                    // then back by -34.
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
                fill = SolidColor(Color(0xFFD4E2FC)),
                stroke = null,
            )

            // The radius 14 disc covers all but a 3-unit outer ring of the pale disc.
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
                fill = SolidColor(Color(0xFF276EF1)),
                stroke = null,
            )

            addPath(
                pathData = PathBuilder().apply {
                    // The top square spans y 14.5833 to 17.0833 and the bar spans 18.75 to
                    // 25.4166, leaving a 1.6667 gap. The rectangles don't overlap, so their
                    // winding direction does not change the NonZero fill.
                    moveTo(18.75f, 17.0833f)
                    horizontalLineTo(21.25f)
                    verticalLineTo(14.5833f)
                    horizontalLineTo(18.75f)
                    verticalLineTo(17.0833f)
                    close()
                    moveTo(18.75f, 25.4166f)
                    horizontalLineTo(21.25f)
                    verticalLineTo(18.75f)
                    horizontalLineTo(18.75f)
                    verticalLineTo(25.4166f)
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

        // Cached before returning, so the builder runs only while Cached is null.
        Cached = built
        return built
    }
