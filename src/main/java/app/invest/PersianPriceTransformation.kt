/*
 * Formats the price field for display by running the raw text through priceFilter, converting its
 * characters to Persian digits, and reusing the filter's span styles, paragraph styles and offset
 * mapping unchanged.
 */
package app.invest

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.text.priceFilter
import app.util2.toPersianDigits

object PersianPriceTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val priceFiltered = priceFilter(text.text)
        return TransformedText(
            AnnotatedString(priceFiltered.text.toString().toPersianDigits(), priceFiltered.text.spanStyles, priceFiltered.text.paragraphStyles),
            priceFiltered.offsetMapping
        )
    }
}
