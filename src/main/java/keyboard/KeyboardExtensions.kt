/*
 * Extensions that show or hide the soft keyboard through InputMethodManager and bind the IME Done
 * and Search actions to callbacks. The action helpers hide the keyboard before running the
 * callback. Each one replaces any editor-action listener already set on the field.
 */
package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.hideSoftKeyboard() {

    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)

}


fun EditText.hideSoftKeyboardWithClearFocus() {

    // Unlike hideSoftKeyboard, this also drops focus from the field.
    clearFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)

}


fun EditText.onDone(callback: () -> Unit) {

    setOnEditorActionListener { view, actionId, event ->

        if (actionId == EditorInfo.IME_ACTION_DONE) {

            hideSoftKeyboard()
            callback()
            // Returning true consumes the Done action. Other actions return false, so their
            // default handling still applies.
            true

        } else {
            false
        }


    }


}


fun EditText.onSearch(callback: () -> Unit) {

    setOnEditorActionListener { view, actionId, event ->

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            hideSoftKeyboard()
            callback()
            true

        } else {
            false
        }


    }


}


fun EditText.showKeyboard() {

    // showSoftInput only works on a focused view, so focus is requested first.
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may not show it.
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)

}


/** Hides the soft keyboard shown for [view]'s window. */
fun hideKeyboard(context: Context, view: View) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
