/*
 * Formats digit strings for Compose text fields, as thousands-grouped prices and dashed card
 * numbers of up to 16 digits. addSeparators builds the grouped string. priceFilter applies a
 * grouping function, which is addSeparators through ThousandSeparatorFunction by default. Each
 * transformation returns an OffsetMapping that moves the cursor between raw and displayed
 * positions. The mapping is worked out with arithmetic from where the separators fall.
 */
package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import app.util2.toLocaleDigits

internal fun addSeparators(
    string: String,
    thousandSeparator: Char = ','
): String {
    val stringBuilder = StringBuilder()
    string.indices.forEach { i ->

        val index = string.lastIndex - i
        val char = string[index]

        // insert current char at the beginning of string builder
        stringBuilder.insert(0, char)
        // The loop walks from right to left, so i counts the digits already placed, and a
        // separator goes before every third one but never at the front. Example: 1234567 gets
        // commas after 5 and 2 are placed, giving 1,234,567. 123 gets none, because index 0 is
        // excluded.
        val addSeparator = i != 0 && index != 0 && i % 3 == 2
        if (addSeparator)
            stringBuilder.insert(0, thousandSeparator)

    }
    return stringBuilder.toString()
}


internal fun formatCardNumber(text: AnnotatedString): TransformedText {

    // first trim string
    val trimmedCardNumber = if (text.text.length >= 16) text.text.substring(0..15) else text.text

    var out = ""

    for (i in trimmedCardNumber.indices) {
        out += trimmedCardNumber[i]
        // A dash follows indexes 3, 7 and 11; index 15 gets none, so a full 16-digit number shows
        // as 19 characters.
        if (i % 4 === 3 && i != 15) {
            out += "-"
        }
    }

    val cardNumberOffsetTranslator = object : OffsetMapping {
        // Each dash before the cursor shifts it by one: original 5 maps to 6 and 16 maps to 19,
        // and anything beyond 16 is clamped to 19.
        override fun originalToTransformed(offset: Int): Int {
            if (offset <= 3) return offset
            if (offset <= 7) return offset + 1
            if (offset <= 11) return offset + 2
            if (offset <= 16) return offset + 3
            return 19
        }

        // Inverse of the mapping above; displayed 5 maps back to 4 and 19 back to 16.
        override fun transformedToOriginal(offset: Int): Int {
            if (offset <= 4) return offset
            if (offset <= 9) return offset - 1
            if (offset <= 14) return offset - 2
            if (offset <= 19) return offset - 3
            return 16
        }
    }

    return TransformedText(AnnotatedString(text = out.toLocaleDigits()), cardNumberOffsetTranslator)
}

internal fun priceFilter(
    text: String,
    thousandSeparator: (String) -> String = ThousandSeparatorFunction
): TransformedText {

    val result = thousandSeparator(text)

    // Assumes a one-character separator after every three digits from the right. Example, 1234
    // shown as 1,234: offset 1 gives index 2 and 0 commas, so 4-2-0 = 2, just after the comma;
    // offset 4 maps to 5, the end.
    val originalToTransformed = { offset: Int ->
        val index = text.lastIndex - offset
        val comma = index / 3
        result.lastIndex - index - comma
    }

    // Subtracts the commas left of the cursor, which is all commas minus one for each four
    // displayed characters to its right. For 1,234, offset 5 gives 5-1 = 4 and offset 2 gives 2-1
    // = 1.
    val transformedToOriginal = { offset: Int ->
        // it basically convert offset from output to original string
        val indexOfComma = (text.length - 1) / 3
        val trueIndexOfComma = indexOfComma.coerceAtLeast(0)
        val indexOfNumber = result.length - offset
        val comma = indexOfNumber / 4
        offset - (trueIndexOfComma - comma)
    }

    return TransformedText(
        AnnotatedString(result),
        offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                return originalToTransformed(offset)
            }

            override fun transformedToOriginal(offset: Int): Int {
                return transformedToOriginal(offset)
            }
        }
    )

}
