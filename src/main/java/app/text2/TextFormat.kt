/*
 * Fills placeholders in a string with spannable arguments in order, maps an Int to an ordinal word
 * for the current locale, and adds null-check properties for any value.
 */
package app.text2

import android.text.SpannableString
import android.text.SpannableStringBuilder

fun String.formatSpannableString(array: List<SpannableString>, flag: String="%s"):CharSequence{
    var count = 0
    val formatArgs = SpannableStringBuilder(this)

    do {
        // Each pass searches from the start again, so the first remaining flag takes the next
        // argument, and a flag inside an inserted argument is also replaced. If there are fewer
        // arguments than flags, array[count] throws. Extra arguments are ignored.
        val startIndex = formatArgs.indexOf(flag)

        if (startIndex != -1) {
            // Replace the found flag with the argument at position count
            formatArgs.replace(startIndex, startIndex + flag.length, array[count])
            count++
        }

    } while (startIndex != -1)

    return formatArgs
}

fun Int.toLocaleOrdinal(): String {
    return PersianNumerals.getOrdinal(this)
}

val Any?.isNull: Boolean
    inline get() = this == null

val Any?.isNotNull: Boolean
    inline get() = this != null
