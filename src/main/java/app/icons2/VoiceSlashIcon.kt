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
 * Placeholder art: a struck-through microphone, drawn as an outline. Built once and cached in _voiceSlash.
 */
val IconsOutlinedSet.VoiceSlash: ImageVector
    get() {
        _voiceSlash?.let { return it }
        val icon = ImageVector.Builder(
            name = "VoiceSlash",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = addPathNodes("M9,3h6v10H9zM5,11a7,7 0 0,0 14,0M12,18v3M4,4l16,16"),
                fill = null,
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
            )
        }.build()
        _voiceSlash = icon
        return icon
    }

private var _voiceSlash: ImageVector? = null
