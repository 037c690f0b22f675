/*
 * Shows the typed text with its digits in the locale's script without changing the stored value,
 * and keeps the span and paragraph styles.
 */
package app.ui.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.digits.toLocaleDigits

object DigitLocaleTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        // The identity offset mapping lines up cursor positions only while toLocaleDigits keeps
        // the text the same length.
        return TransformedText(
            text = AnnotatedString(
                text = text.text.toLocaleDigits(),
                spanStyles = text.spanStyles,
                paragraphStyles = text.paragraphStyles
            ),
            offsetMapping = OffsetMapping.Identity
        )
    }
}
