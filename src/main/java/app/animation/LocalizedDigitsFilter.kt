/*
 * Shows text-field content with digits rewritten by toLocaleDigits while the edited value stays
 * unchanged; span and paragraph styles carry over and cursor offsets map one-to-one.
 */
package app.animation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.util2.toLocaleDigits

object LocalizedDigitsFilter : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return TransformedText(
            AnnotatedString(text.text.toLocaleDigits(), text.spanStyles, text.paragraphStyles),
            OffsetMapping.Identity
        )
    }
}
