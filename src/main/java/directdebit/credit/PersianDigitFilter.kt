/*
 * The amount field's text is formatted for display through priceFilter, then through
 * toPersianDigits, keeping priceFilter's span and paragraph styles. priceFilter's offset mapping
 * is reused as is, so the digit conversion must keep each character at its position.
 */
package directdebit.credit

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.text.priceFilter
import app.util2.toPersianDigits

internal object PersianDigitFilter : VisualTransformation {
  override fun filter(text: AnnotatedString): TransformedText {
    val priceTransformed = priceFilter(text.text)
    val textValue = priceTransformed.text.toString()
    val persianTransformed = textValue.toPersianDigits()
    val newText =
        AnnotatedString(
            persianTransformed,
            priceTransformed.text.spanStyles,
            priceTransformed.text.paragraphStyles,
        )
    return TransformedText(
        text = newText,
        offsetMapping = priceTransformed.offsetMapping,
    )
  }
}
