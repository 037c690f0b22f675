/*
 * Converts numbers and strings between ASCII and Persian digits, adds thousands separators, and
 * formats distances, timers and phone numbers for display. Number formatting maps each ASCII digit
 * of toString() to its Persian digit, optionally groups the result, then moves any minus sign to
 * the end. The Long overload is picked for Long receivers and does not move the minus sign.
 * toLocaleDigits always means Persian digits here, and the dp and pixel helpers scale by the
 * display density.
 */
package app.digits

import android.util.DisplayMetrics
import java.text.DecimalFormat

fun Number.toPersianDigits(addThousandsSeparator: Boolean = false): String {
    val persianDigit = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
    val localizedNumber = StringBuilder()
    val number = this.toString()
    for (element in number) {
        // The Persian table is indexed by offset from '0', so '7' - '0' = 7 selects '۷'.
        if (element.isDigit()) localizedNumber.append(persianDigit[element - '0'])
        else localizedNumber.append(element)
    }
    var newNumber = localizedNumber.toString()
    if (addThousandsSeparator) newNumber = newNumber.addThousandsSeparators()
    // Separators go in before the minus sign moves, so -1234 becomes -۱٬۲۳۴ and then ۱٬۲۳۴-.
    return newNumber.getNegativeNumber()
}
// Inserts the Arabic thousands separator after every group of three characters, counted from the right,
// but not after a leading minus.
fun String.addThousandsSeparators(): String {
    val out = StringBuilder()
    for (i in this.indices) {
        out.append(this[i])
        val indexFromEnd = this.length - i
        // For 1234567 (length 7), separators follow i=0 and i=3, where 7 and 4 leave remainder 1,
        // giving 1٬234٬567; the last character never gets one.
        if (indexFromEnd % 3 == 1 && i != this.length - 1 && this[i] != '-') {
            out.append("\u066c")
        }
    }
    return out.toString()
}
fun String.phonePreview(): String {
    // For example, +989121234567 becomes 09121234567 written in Persian digits.
    return this.replace("+98", "0").toLocaleDigits()
}
// Removes every minus sign and, if there was one, appends a single minus sign at the end.
fun String.getNegativeNumber(): String {
    return this.takeIf { it.contains("-") }?.replace("-".toRegex(), "")?.let { "$it-" } ?: this
}
fun String.getNumericChars(): String {
    val buf = StringBuffer("")
    val persianNumbers = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
    val arabicNumbers = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    // Keeps only digits: Persian ones become ASCII, ASCII ones stay, and everything else is
    // dropped, so ۰۹۱۲-34 gives 091234.
    for (i in 0 until this.length) {
        for (j in 0..9) {
            if (this[i].toString() == persianNumbers[j]) buf.append(arabicNumbers[j])
            else if (this[i].toString() == arabicNumbers[j]) buf.append(arabicNumbers[j])
        }
    }
    return buf.toString()
}
fun String.toPersianDigits(): String {
    val persianNumbers = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
    val arabicNumbers = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    var result = this
    for (i in 0..9) {
        result = result.replace(arabicNumbers[i].toRegex(), persianNumbers[i])
    }
    return result
}
fun toDistanceFormat(meter: Float): String {
    return if (meter < 1000) {
        val meterString = DecimalFormat("0").format(meter)
        " $meterString \u0645\u062a\u0631".toLocaleDigits()
    } else if (meter >= 1000) {
        val kiloMetter = meter / 1000
        // At most one decimal place, so 1500 m gives 1.5 and 2000 m gives 2.
        val kiloMetterString = DecimalFormat("0.#").format(kiloMetter)
        " $kiloMetterString \u06a9\u06cc\u0644\u0648\u0645\u062a\u0631".toLocaleDigits()
    } else {
        ""
    }
}
fun secToMinSecTime(second: Int): String {
    val minutes = second / 60
    val seconds = second % 60

    // Seconds are split into tens and units to pad them to two digits, so 125 gives 2:05.
    return String.format("%s:%s%s", minutes, seconds / 10, seconds % 10)
}
fun String.toLocaleDigits(): String {
    return this.toPersianDigits()
}



fun String.toEnglishDigits(): String {
    val persianNumbers = arrayOf("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
    val arabicNumbers = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
    var result = this
    for (i in 0..9) {
        result = result.replace(persianNumbers[i].toRegex(), arabicNumbers[i])
    }
    return result
}

fun String.isMobileNumber(): Boolean {
    // Accepts text starting with 09, or with +98, an optional dash or space, and then 9; anything
    // may follow.
    return matches("(09|\\+98(-| )?9).*".toRegex())
}

fun Int.amplitude(): Int {
    return if (this > 0) {
        this
    } else {
        // Int.MIN_VALUE stays negative because its negation overflows.
        this * -1
    }
}

fun Number.toLocaleDigits(addAddThousandsSeparator: Boolean = false): String {
    return this.toPersianDigits(addAddThousandsSeparator)
}

fun String.isNegative(): Boolean {
    return this.startsWith("-")
}

fun Float.dpToPx(metrics: DisplayMetrics): Int {
    // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at density
    // 2.625 gives 26.75, which becomes 26.
    return (this * metrics.density + 0.5f).toInt()
}

fun Int.pxToDp(metrics: DisplayMetrics): Float {
    // 26 px at density 2.625 gives 25.5 / 2.625 ≈ 9.71, which rounds to 10.
    return Math.round((this - 0.5f) / metrics.density).toFloat()
}

fun Long.toPersianDigits(addThousandsSeparator: Boolean = false): String {
    val persianNumbers = charArrayOf('۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹')
    val result = StringBuilder()
    for (item in this.toString()) {
        if (item.isDigit()) result.append(persianNumbers[item - '0'])
        else result.append(item)
    }
    // Unlike the Number overload, a minus sign stays in front.
    return if (addThousandsSeparator) result.toString().addThousandsSeparators()
    else result.toString()
}
