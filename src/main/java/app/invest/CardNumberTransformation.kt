/*
 * Supplies the card number field's visual transformation by handing every filter call to
 * formatCardNumber, leaving the stored digits unchanged.
 */
package app.invest

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.text.formatCardNumber

object CardNumberTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return formatCardNumber(text)
    }
}
