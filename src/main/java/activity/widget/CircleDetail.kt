package activity.widget

import androidx.compose.ui.graphics.Color

/**
 * size is a plain Float (dp when drawn); no unit or range is enforced here.
 */
data class CircleDetail(
    val color: Color,
    val size: Float
)
