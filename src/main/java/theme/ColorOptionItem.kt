package theme

import androidx.compose.ui.graphics.Color

/**
 * Same shape as ValueOptionItem with Color fixed; action receives an Int, not a Color.
 */
class ColorOptionItem(
    override val title: String,
    override var value: Color,
    override val options: List<Color>,
    override val action: (Int) -> Unit
): ChoiceSetting<Color>
