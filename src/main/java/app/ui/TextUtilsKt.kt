package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp

@Composable
fun annotatedString(text: String, replacement: String, spanStyle: SpanStyle): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val i1 = text.indexOf("%s")
    // Every "%s" is replaced, but only the first one is styled. For example, "Hi %s" with "Bob"
    // styles range 3..6.
    builder.append(text.replace("%s", replacement))
    if (i1 >= 0) builder.addStyle(spanStyle, i1, i1 + replacement.length)
    return builder.toAnnotatedString()
}

fun AnnotatedString.Builder.appendReplacedString(
    text: String,
    replacementString: String,
    spanStyle: SpanStyle
) {
    val i = text.indexOf("%s")
    // Text without a placeholder is appended unstyled.
    if (i >= 0) {
        val start = length
        append(text.replace("%s", replacementString))
        addStyle(spanStyle, start + i, start + i + replacementString.length)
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
    val i = text.indexOf("%d")
    val i1 = text.indexOf("%s")
    val start = length
    append(text.replace("%d", replacementString).replace("%s", replacementString2))
    if (i >= 0) {
        val s = start + text.substring(0, i).replace("%s", replacementString2).length
        addStyle(spanStyle, s, s + replacementString.length)
    }
    if (i1 >= 0) {
        val s1 = start + text.substring(0, i1).replace("%d", replacementString).replace("%s", replacementString2).length
        addStyle(spanStyle, s1, s1 + replacementString2.length)
    }
}

fun String.styledString() = AnnotatedString(this)

/**
 * These conversions read the density of the current composition, so they can only be called from
 * composable code.
 */
@Composable
fun Int.toDp() = with(LocalDensity.current) { this@toDp.toDp() }
@Composable
fun Dp.toPx() = with(LocalDensity.current) { this@toPx.toPx() }
@Composable
fun Float.toDp() = with(LocalDensity.current) { this@toDp.toDp() }
