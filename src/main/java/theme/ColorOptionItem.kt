/*
 * Color-valued choice setting that delegates every ChoiceSetting member to a ValueOptionItem.
 */
package theme

import androidx.compose.ui.graphics.Color

class ColorOptionItem(
    title: String,
    value: Color,
    options: List<Color>,
    action: (Int) -> Unit
): ChoiceSetting<Color> by ValueOptionItem(title, value, options, action)
