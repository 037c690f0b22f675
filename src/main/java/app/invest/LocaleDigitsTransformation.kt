package app.invest

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.util2.toLocaleDigits

// Shows the digits in the locale's numerals; one digit maps to one digit, so offsets stay the same.
object LocaleDigitsTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Identity mapping is valid only while toLocaleDigits swaps each character for exactly
        // one, keeping the length unchanged.
        return TransformedText(
            text = AnnotatedString(text.text.toLocaleDigits()),
            offsetMapping = OffsetMapping.Identity,
        )
    }
}
