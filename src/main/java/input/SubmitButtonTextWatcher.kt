/*
 * Keeps a submit button in step with an edit field's text.
 */
package input

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/** Enables [button] only while [input] holds some text. */
class SubmitButtonTextWatcher(private val button: View, private val input: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Reads the field itself, not s. Whitespace-only text counts as empty. The button's state
        // is not set until the text first changes.
        button.isEnabled = !input.text.isNullOrBlank()
    }
}
