/*
 * Adds live thousands grouping to an EditText through spans alone, so the characters in the field
 * are never changed. After an edit the watcher measures the separator with the field's own paint
 * and passes that width to applySeparatorSpans. That function swaps all ThousandSeparatorSpans for
 * fresh ones, one per character.
 */
package ui.numberformat

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText
import app.util2.localePref

fun EditText.addThousandSeparator() {
    val localePref by localePref()
    // The separator is picked once from the locale preference when the listener is installed, so a
    // later change of preference does not affect this field.
    val separatorChar = if (localePref in listOf(
            "fa",
            "iw",
            "ar"
        )
    ) {
        '\u066C'
    } else {
        ','
    }
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
            Unit

        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                val sTmp = s.toString()
                if (sTmp != s.toString()) {
                    val len = this@addThousandSeparator.selectionStart
                    this@addThousandSeparator.setText(sTmp)
                    val newStart: Int =
                        if (len == 0 || len > this@addThousandSeparator.text.length) {
                            this@addThousandSeparator.text.length
                        } else {
                            len
                        }
                    this@addThousandSeparator.setSelection(newStart)
                } else {
                    val separatorWidth =
                        this@addThousandSeparator.paint.measureText(separatorChar.toString()).toInt()
                    applySeparatorSpans(s, separatorWidth, separatorChar)
                }
            }
        }
    })
}

fun applySeparatorSpans(
    text: Editable,
    separatorWidth: Int,
    separator: Char
) {
    val len = text.toString().length
    val spans = text.getSpans(
        0, text.toString().length,
        ThousandSeparatorSpan::class.java
    )
    // Removing old spans first keeps each edit from stacking another span on every character.
    spans.forEach { text.removeSpan(it) }
    // Each span covers just [i, i+1), since ThousandSeparatorSpan draws only the character at its
    // start.
    for (i in (0 until len).reversed()) {
        text.setSpan(
            ThousandSeparatorSpan(
                separator,
                separatorWidth
            ), i, i + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
