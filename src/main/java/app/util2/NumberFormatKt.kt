/*
 * Formats numbers, distances, times and phone numbers for display, picking Latin or Persian digits
 * and unit words from the locale read through localePref. The locale-aware functions dispatch on
 * that value and delegate to toPersianDigits and groupDigits, which reads the locale again to
 * choose its separator. Locales other than en, ar, fa and iw get an empty string from the digit
 * and price functions.
 */
package app.util2

import android.util.DisplayMetrics
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

private const val priceFormat = 3

/**
 * In "en", 1500 becomes "1,500 Tomans " with a trailing space; the Persian branch also groups and
 * keeps a trailing space.
 */
fun Number.toLocalePrice(): String {
    val locale by localePref()
    return when (locale) {
        "en" -> "${groupDigits(toString())} Tomans "
        "ar", "fa", "iw" -> "${this.toPersianDigits(true)} تومان "
        else -> ""
    }
}

fun Number.toLocaleDigits(groupThousands: Boolean = false): String {
    val locale by localePref()
    return when (locale) {
        "en" -> if (groupThousands) groupDigits(toString()) else toString()
        "ar", "fa", "iw" -> toPersianDigits(groupThousands)
        else -> ""
    }
}

fun String.toLocaleDigits(): String {
    val locale by localePref()
    return when (locale) {
        "en" -> this
        "ar", "fa", "iw" -> toPersianDigits()
        else -> ""
    }
}

/**
 * In non-English locales a leading minus moves after the digits, so "-12" becomes "۱۲-"; in "en"
 * the text passes through unchanged.
 */
fun String.toSignedLocaleDigits(): String {
    val locale by localePref()
    val s = this
    return if (s.isNegative() && locale != "en") {
        "${s.substring(1).toLocaleDigits()}-"
    } else {
        s.toLocaleDigits()
    }
}

fun String.isNegative(): Boolean {
    return this.startsWith("-")
}

/**
 * Long receivers resolve to this overload rather than the Number one, so a negative Long keeps its
 * minus sign in front.
 */
fun Long.toPersianDigits(groupThousands: Boolean): String {
    val persianNumbers =
        charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')

    val builder = StringBuilder()
    this.toString().forEachIndexed { _, char ->
        if (char.isDigit())
            // char - '0' gives the array index, e.g. '7' gives 7.
            builder.append(persianNumbers[char - '0'])
        else
            builder.append(char)
    }
    return if (groupThousands) {
        groupDigits(builder.toString())
    } else {
        builder.toString()
    }
}

fun Number.toPersianDigits(groupThousands: Boolean): String {
    val persianNumbers =
        charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')

    val builder = StringBuilder()
    // A decimal point or exponent from toString is copied through unchanged.
    toString().forEachIndexed { _, char ->
        if (char.isDigit())
            builder.append(persianNumbers[char - '0'])
        else
            builder.append(char)
    }
    // Grouping runs before the minus is moved, so groupDigits still sees the minus at the front
    // and skips it.
    val strAfterPersianDigits = if (groupThousands) {
        groupDigits(builder.toString())
    } else {
        builder.toString()
    }
    // Moves the minus sign after the digits
    return if ("-" in strAfterPersianDigits) {
        "${strAfterPersianDigits.replace("-","")}-"
    } else {
        strAfterPersianDigits
    }
}

fun String.toPersianDigits(): String {
    val persianNumbers = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
    val arabicNumbers = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    var strToBeConverted = this
    // Each of the ten passes replaces one digit everywhere in the string.
    persianNumbers.forEachIndexed { index, num ->
        strToBeConverted = strToBeConverted.replace(arabicNumbers[index], num)
    }
    return strToBeConverted

}

fun String.toEnglishDigits(): String {
    val persianNumbers = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
    val arabicNumbers = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    var strToBeConverted = this
    // Mirrors toPersianDigits: each pass turns one Persian digit back into ASCII.
    persianNumbers.forEachIndexed { index, num ->
        strToBeConverted = strToBeConverted.replace(num, arabicNumbers[index])
    }
    return strToBeConverted
}

/**
 * Text that is not a valid Int, including overflowing text, becomes 0.
 */
fun String.toIntOrZero() = toIntOrNull() ?: 0

/**
 * 125 gives "02:05"; minutes of 100 or more print with more digits.
 */
fun secToMinFormatted(seconds: Int): String {
    val minutes = seconds / 60
    val secs = seconds % 60
    return String.format("%02d:%02d", minutes, secs)
}

// Takes a duration in milliseconds
fun secToFourDigitsMinSecTime(millis: Long): String {
    val unit = TimeUnit.MILLISECONDS
    val minutes = unit.toMinutes(millis)
    // Seconds are the remainder after whole minutes: 125000 ms gives 2 minutes and 125 - 120 = 5,
    // so "02:05".
    val secs = unit.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes)
    return String.format("%02d:%02d", minutes.toInt(), secs.toInt())
}

/**
 * Minutes are not padded: 65 gives "1:05" from 1, 5 / 10 = 0 and 5.
 */
fun secToMinSecTime(seconds: Int): String {
    return String.format(
        "%s:%s%s",
        (seconds / 60).toString(),
        (seconds % 60 / 10).toString(),
        (seconds % 10).toString()
    )
}

/**
 * Accepts text beginning with 09, or with +98, an optional dash or space, then 9; anything may
 * follow.
 */
fun String.isMobileNumber() = this.matches("(09|\\+98(-| )?9).*".toRegex())

/**
 * Every occurrence of +98 becomes 0, not only a leading one.
 */
fun String.toPrettyMobileFormat() = this.replace("+98", "0")

fun Float.toDistanceFormat(): String {
    val distanceLanguage by localePref()
    return when (distanceLanguage) {
        "ar", "fa", "iw" -> "متر" to "کیلومتر"
        "en" -> "m" to "km"
        else -> "m" to "km"
    }.let { pair ->
        val meter = pair.first
        val kilo = pair.second
        // Under 1000 the value rounds to whole meters; from 1000 it divides to kilometers with at
        // most one decimal, e.g. 1240 gives " 1.2 km". NaN fails both tests and gives "".
        if (this < 1000) {
            DecimalFormat("0").format(this).let { " $it $meter" }.toLocaleDigits()
        } else if (this >= 1000) {
            DecimalFormat("0.#").format(this / 1000).let { " $it $kilo" }.toLocaleDigits()
        } else { // not a number
            ""
        }
    }
}

fun pxToDp(px: Int, metrics: DisplayMetrics): Float {
    // With density 2, 10 px gives (10 - 0.5) / 2 = 4.75, rounded to 5.
    val dpHigh = (px - .5f) / metrics.density
    return Math.round(dpHigh).toFloat()
}

fun dpToPx(dp: Float, metrics: DisplayMetrics): Int {
    // Adding 0.5 before truncating rounds non-negative results, e.g. 3.3 dp at density 2 gives
    // 7.1, then 7.
    return (dp * metrics.density + .5f).toInt()
}

/**
 * Keeps only ASCII and Persian digits and writes both as ASCII, so "۱۲a3" gives "123".
 */
fun String.getNumericChars(): String{
    val stringBuffer = StringBuffer("")
    val formatEightPersianDigits = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
    val formatEightEnglishDigits = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    for (i in this.indices) {
        for (j in 0..9){
            if (this[i].toString() == formatEightPersianDigits[j] || this[i].toString() == formatEightEnglishDigits[j]){
                stringBuffer.append(formatEightEnglishDigits[j])
                break
            }
        }
    }
    return stringBuffer.toString()
}

// Inserts a locale-specific thousands separator every three characters
private fun groupDigits(string: String): String{
    val stringBuffer = StringBuilder()
    val locale by localePref()
    for (i in string.indices) {
        stringBuffer.append(string[i])
        // A separator goes before every third digit from the right, not after a leading minus:
        // "1234567" gives "1,234,567", "-123456" gives "-123,456"; other locales get none.
        if ((string.length - i) % priceFormat == 1 && i != string.length - 1 && string[i] != '-'){
            when(locale){
                "en" -> stringBuffer.append(",")
                "ar", "fa", "iw" -> stringBuffer.append("٬")
            }
        }
    }
    return stringBuffer.toString()
}

fun amplitude(value: Int): Int {
    if (value > 0) {
        return value
    }
    // Zero also reaches this line and returns 0.
    return value * -1
}
