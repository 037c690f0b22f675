/*
 * Groups the five colors a text field draws with into one value.
 */
package app.ui.textfield

import androidx.compose.ui.graphics.Color

data class TextFieldColors(
    val textColor: Color,
    val placeHolderColor: Color,
    val captionColor: Color,
    val borderColor: Color,
    val backgroundColor: Color,
)
