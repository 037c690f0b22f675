/*
 * Lazily builds and caches a 40 by 40 vector icon made of three filled paths drawn in order, each
 * covering the one before: a rounded outer triangle, a smaller dark triangle inside it, and a
 * white dot with a tapered bar above it.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.theme.IconsAltSet

// Built once on first access, then reused.
private var _warning: ImageVector? = null

/**
 * The `also` stores the built vector, so every later read takes the left side of `?:` and skips
 * the builder.
 */
val IconsAltSet.warning: ImageVector
    get() = _warning ?: ImageVector.Builder(
        name = "Warning",
        defaultWidth = 40.dp,
        defaultHeight = 40.dp,
        viewportWidth = 40f,
        viewportHeight = 40f
    ).apply {
        // Viewport matches the 40 dp default size, so one path unit is one dp when drawn at that
        // size.
        path(
            fill = SolidColor(Color(0xFFE49E15)),
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter
        ) {
            moveTo(1.2392f, 35.2061f)
            lineTo(19.2613f, 3.9678f)
            curveTo(19.5617f, 3.4099f, 20.377f, 3.4099f, 20.7203f, 3.9678f)
            lineTo(38.7853f, 35.2061f)
            curveTo(39.0856f, 35.7639f, 38.6995f, 36.4504f, 38.0558f, 36.4504f)
            horizontalLineTo(1.9258f)
            curveTo(1.2821f, 36.4504f, 0.8959f, 35.7639f, 1.2392f, 35.2061f)
            close()
        }
        // Sharp-cornered triangle, apex (19.99, 9.37), base at y 33.15, inset from the outer shape
        // so an amber band stays visible as a border.
        path(
            fill = SolidColor(Color(0xFF332E24)),
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter
        ) {
            moveTo(6.2598f, 33.1465f)
            lineTo(19.9909f, 9.3744f)
            lineTo(33.7220f, 33.1465f)
            horizontalLineTo(6.2598f)
            close()
        }
        path(
            fill = SolidColor(Color(0xFFFFFFFF)),
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter
        ) {
            // Dot: eight cubic segments around centre (19.99, 28.68), radius about 1.29 (21.2782 −
            // 19.9909).
            moveTo(19.9909f, 27.3963f)
            curveTo(20.3342f, 27.3963f, 20.6345f, 27.5250f, 20.8920f, 27.7825f)
            curveTo(21.1495f, 28.0400f, 21.2782f, 28.3403f, 21.2782f, 28.6836f)
            curveTo(21.2782f, 29.0269f, 21.1495f, 29.3272f, 20.8920f, 29.5847f)
            curveTo(20.6345f, 29.8422f, 20.3342f, 29.9709f, 19.9909f, 29.9709f)
            curveTo(19.6476f, 29.9709f, 19.3043f, 29.8422f, 19.0898f, 29.5847f)
            curveTo(18.8323f, 29.3272f, 18.7036f, 29.0269f, 18.7036f, 28.6836f)
            curveTo(18.7036f, 28.3403f, 18.8323f, 28.0400f, 19.0898f, 27.7825f)
            curveTo(19.3473f, 27.5250f, 19.6476f, 27.3963f, 19.9909f, 27.3963f)
            close()
            // Bar: 2.36 wide at top y 17.06, narrowing to about 1.97 at y 26.28, leaving a gap
            // above the dot's top at 27.40.
            moveTo(19.0040f, 26.2807f)
            lineTo(18.8323f, 17.0551f)
            horizontalLineTo(21.1924f)
            lineTo(20.9778f, 26.2807f)
            horizontalLineTo(19.0040f)
            close()
        }
    }.build().also { _warning = it }
