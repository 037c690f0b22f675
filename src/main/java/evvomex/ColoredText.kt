/*
 * Builds a two-color label on a TextView by setting one spanned string as its text and then
 * appending a second one, with each color read from the current theme through the view's context.
 */
package evvomex

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.resources7.ColorRes
import ui.snap.ContextDrawables.getColorFromTheme

// Shows text1 in the secondary-dark theme color, followed by a space and text2 in the secondary theme color.
fun setColoredText(view: TextView, text1: String, text2: String) {
    val spannable1 = SpannableString(text1)
    // The span runs from 0 to text1.length, so it tints the whole first string and nothing
    // appended after it.
    spannable1.setSpan(
        ForegroundColorSpan(
            getColorFromTheme(
                view.context,
                ColorRes.colorOnBackgroundSecondaryDark
            )
        ), 0, text1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Assigning text replaces whatever the view showed before, so it must run before the append
    // below.
    view.text = spannable1

    // The leading space is part of this string, so the span also tints it; for text2 "ab" the
    // string is " ab" and the span covers indexes 0 to 3.
    val spannable2 = SpannableString(" $text2")
    spannable2.setSpan(
        ForegroundColorSpan(
            getColorFromTheme(
                view.context,
                ColorRes.colorSecondary
            )
        ), 0, spannable2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // Appending keeps the first span, so the view ends up showing both colors.
    view.append(spannable2)
}
