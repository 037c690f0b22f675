/*
 * Checks addSeparators grouping, Persian-digit formatting of a negative number, and how
 * priceFilter maps cursor offsets between raw and separated text.
 */
package app.text

import app.digits.toPersianDigits
import org.junit.Assert.assertEquals
import org.junit.Test

class TextFormatTest {

    @Test
    fun separatorsGroupDigitsInThreesFromTheRight() {
        assertEquals("1,234,567", addSeparators("1234567"))
        assertEquals("123,456", addSeparators("123456"))
        assertEquals("12", addSeparators("12"))
        assertEquals("1.000", addSeparators("1000", '.'))
    }

    @Test
    fun aNegativeNumberGetsNoSeparatorAfterItsMinus() {
        assertEquals("۱۲۳٬۴۵۶-", (-123456).toPersianDigits(true))
    }

    @Test
    fun priceFilterMapsTheCursorAcrossSeparators() {
        val transformed = priceFilter("1234567")
        assertEquals("1,234,567", transformed.text.text)
        // For "1234567" shown as "1,234,567": raw offset 1 maps past the first comma to 2,
        // transformed 2 maps back to 1, and the end offset 7 maps to 9, the length with two
        // commas.
        assertEquals(2, transformed.offsetMapping.originalToTransformed(1))
        assertEquals(1, transformed.offsetMapping.transformedToOriginal(2))
        assertEquals(9, transformed.offsetMapping.originalToTransformed(7))
    }
}
