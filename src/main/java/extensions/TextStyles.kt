package extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** A style applied to a part of a text. */
sealed class ChatStore {
    object Bold : ChatStore()
    class TextColor(val color: Int) : ChatStore()
}

/** The styles [spans] for each occurrence of [keywordToFormat] in a text. */
class SaveUser(val keywordToFormat: String, val spans: List<ChatStore>)

/** [text] with each style of [styles] set on every occurrence of its keyword. */
fun formatWithStyle(text: String, styles: List<SaveUser>): Spannable {
    val spannable = SpannableString(text)
    styles.filter { it.keywordToFormat.isNotEmpty() }.forEach { style ->
        var start = text.indexOf(style.keywordToFormat)
        while (start >= 0) {
            val end = start + style.keywordToFormat.length
            style.spans.forEach { span ->
                val what = when (span) {
                    ChatStore.Bold -> StyleSpan(Typeface.BOLD)
                    is ChatStore.TextColor -> ForegroundColorSpan(span.color)
                }
                spannable.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            start = text.indexOf(style.keywordToFormat, end)
        }
    }
    return spannable
}
