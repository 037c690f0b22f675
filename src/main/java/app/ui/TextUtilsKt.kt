/*
 * Builds styled text by filling placeholders and marking the inserted values with a span style.
 * These helpers style only the first occurrence of each placeholder, but they replace every
 * occurrence. Each range is found from where the placeholder sat in the template, shifted by any
 * earlier replacements and by text already in the builder. The file also wraps plain strings and
 * converts pixel and Dp values using the current density.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp

/**
 * For example, "Hi %s!" with "Ann" gives "Hi Ann!" styled from 3 to 6, because nothing before the
 * first placeholder changes length.
 */
@Composable
fun annotatedString(text: String, replacement: String, spanStyle: SpanStyle): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val placeholderIndex = text.indexOf("%s")
    builder.append(text.replace("%s", replacement))
    if (placeholderIndex >= 0) builder.addStyle(spanStyle, placeholderIndex, placeholderIndex + replacement.length)
    return builder.toAnnotatedString()
}

/**
 * Offsets start from the builder's current length. For example, with "ab" already present, "x%s"
 * plus "YZ" styles 3 to 5.
 */
fun AnnotatedString.Builder.appendReplacedString(
    text: String,
    replacementString: String,
    spanStyle: SpanStyle
) {
    val placeholderIndex = text.indexOf("%s")
    if (placeholderIndex >= 0) {
        val start = length
        append(text.replace("%s", replacementString))
        addStyle(spanStyle, start + placeholderIndex, start + placeholderIndex + replacementString.length)
    } else {
        append(text)
    }
}

fun AnnotatedString.Builder.appendReplacedStrings(
    text: String,
    replacementString: String,
    replacementString2: String,
    spanStyle: SpanStyle
) {
    val numberIndex = text.indexOf("%d")
    val stringIndex = text.indexOf("%s")
    val start = length
    append(text.replace("%d", replacementString).replace("%s", replacementString2))
    if (numberIndex >= 0) {
        // Only "%s" can come before the first "%d", so only it is expanded to find the shift. For
        // example, "%s has %d" with "3" and "Bo" styles from start+7.
        val numberStart = start + text.substring(0, numberIndex).replace("%s", replacementString2).length
        addStyle(spanStyle, numberStart, numberStart + replacementString.length)
    }
    if (stringIndex >= 0) {
        val stringStart = start + text.substring(0, stringIndex).replace("%d", replacementString).replace("%s", replacementString2).length
        addStyle(spanStyle, stringStart, stringStart + replacementString2.length)
    }
}

fun String.styledString() = AnnotatedString(this)

/**
 * The Int is treated as pixels. Inside with, the call resolves to Density's own conversion, not
 * back to this function.
 */
@Composable
fun Int.toDp() = with(LocalDensity.current) { this@toDp.toDp() }
@Composable
fun Dp.toPx() = with(LocalDensity.current) { this@toPx.toPx() }
@Composable
fun Float.toDp() = with(LocalDensity.current) { this@toDp.toDp() }
