package app.chat.util

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.ViewCompat.requireViewById
import androidx.core.widget.doAfterTextChanged
import clicks.setSafeOnClickListener
import taxi.tapsi.passengers.R

/**
 * The chat's message field and send button: at most maxMessageLength characters; the button is
 * enabled (in colour) only while the field holds more than blanks; sending clears the field.
 */
class ChatMessageInput {
    fun setup(submitLayout: View, maxMessageLength: Int, onSubmit: (String) -> Unit) {
        val field = requireViewById<EditText>(submitLayout, R.id.chatMessageEditText)
        val sendButton = requireViewById<ImageView>(submitLayout, R.id.chatMessageSendButton)
        field.filters = arrayOf(InputFilter.LengthFilter(maxMessageLength))
        field.doAfterTextChanged { text ->
            val canSend = !text.isNullOrBlank()
            sendButton.isEnabled = canSend
            sendButton.colorFilter = if (canSend) null else ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }
        sendButton.setSafeOnClickListener {
            val message = field.text.toString().trim()
            if (message.isEmpty()) return@setSafeOnClickListener
            field.text.clear()
            onSubmit(message)
        }
    }
}
