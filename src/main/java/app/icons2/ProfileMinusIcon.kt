package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp
import app.theme.IconsOutlinedSet

/**
 * Placeholder art: a head and shoulders with a minus bar, drawn as an outline. Built once and cached in _profileMinus.
 */
val IconsOutlinedSet.ProfileMinus: ImageVector
    get() {
        _profileMinus?.let { return it }
        val icon = ImageVector.Builder(
            name = "ProfileMinus",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M10,3a4,4 0 1,1 0,8a4,4 0 1,1 0,-8zM2,21c0,-4.5 3.6,-8 8,-8s8,3.5 8,8zM16,6h7v2h-7z"),
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }.build()
        _profileMinus = icon
        return icon
    }

private var _profileMinus: ImageVector? = null
