/*
 * Formats numbers and strings for right-to-left locales. Two sample composables render text under
 * a forced RTL layout direction, and helpers wrap text in Unicode directional embedding marks. The
 * localized extensions choose an output form from the current configuration's locale language:
 * English goes through insertNumberSeparator or toString, the ar, fa and iw codes go through
 * toPersianDigits, and any other language is left unchanged.
 */
package app.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.preview.isInPreviewMode
import app.util2.toPersianDigits

@Composable
fun LeftToRightPriceText(modifier: Modifier = Modifier) {
    // The signed figure is wrapped by leftToRight so it stays one left-to-right run inside the
    // forced RTL layout.
    val text = "+\u06f1\u06f2\u06f2\u06f3\u06f4".leftToRight() + " \u062a\u0648\u0645\u0627\u0646"
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Text(text, modifier = modifier)
    }
}

@Composable
fun RightToLeftMixedText(modifier: Modifier = Modifier) {
    val text = "a\u200f\u06f2\u06f0\u06f2" + " \u0628"
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Text(text, modifier = modifier)
    }
}

@Composable
fun insertNumberSeparator(number: String): String {
    val builder = StringBuilder()
    val language = LocalConfiguration.current.locale.language
    for (i in 0 until number.length) {
        builder.append(number[i])
        // Separator after every group of three digits, counted from the right (none after a minus)
        if ((number.length - i) % 3 == 1 && i != number.length - 1 && number[i] != '-') {
            when (language) {
                "en" -> builder.append(",")
                // Arabic thousands separator
                "ar", "fa", "iw" -> builder.append("\u066c")
            }
        }
    }
    return builder.toString()
}

/**
 * U+202A and U+202C are the Unicode left-to-right embedding and pop-directional-formatting marks;
 * rightToLeft uses U+202B instead.
 */
fun String.leftToRight() = "\u202a$this\u202c"

@Composable
fun Number.localized(includeSeparator: Boolean = false): String {
    // Preview mode returns before LocalConfiguration is read, so previews always show the
    // toPersianDigits form.
    if (isInPreviewMode()) return toPersianDigits(includeSeparator)
    val language = LocalConfiguration.current.locale.language
    // includeSeparator matters only in the first two branches; the else branch ignores it.
    val result = when (language) {
        "en" -> if (includeSeparator) insertNumberSeparator(toString()) else toString()
        "ar", "fa", "iw" -> toPersianDigits(includeSeparator)
        else -> toString()
    }

    return result
}

fun String.rightToLeft() = "\u202b$this\u202c"

@Composable
fun String.localized(): String {
    // Same language mapping as Number.localized, but with no preview shortcut and no separator
    // option.
    val language = LocalConfiguration.current.locale.language
    val result = when (language) {
        "en" -> this
        "ar", "fa", "iw" -> toPersianDigits()
        else -> this
    }
    return result
}
