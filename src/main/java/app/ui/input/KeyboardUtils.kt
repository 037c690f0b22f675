/*
 * Adds soft-keyboard and touch helpers to EditText. Showing the keyboard requests focus before
 * calling the input method manager, and hiding it clears focus first. onSearch hides the keyboard
 * before it runs its callback. The touch helper stops a parent from taking touches between press
 * and release.
 */
package app.ui.input

import android.content.Context
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.onSearch(callback: () -> Unit) {
    // Returning true consumes only the search action; any other action returns false and gets the
    // default editor handling.
    this.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.hideSoftKeyboard()
            callback()
            true
        } else
            false
    }
}

fun EditText.showKeyboard() {
    this.requestFocus()
    val imm: InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun EditText.hideSoftKeyboard() {
    this.clearFocus()
    val imm: InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm?.hideSoftInputFromWindow(this.windowToken, 0)
}

fun EditText.scrollableInsideScrollView() {
    setOnTouchListener { view, motionEvent ->
        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // The parent cannot intercept while the finger is down, so the field scrolls its
                // own text. Returning false still lets the EditText handle the touch for cursor
                // placement.
                view.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
            MotionEvent.ACTION_UP -> {
                // Keeps click semantics for accessibility now that a touch listener is set.
                // A clickable view already performs the click in its own touch handling, as
                // this listener returns false.
                if (!view.isClickable) view.performClick()
                view.parent.requestDisallowInterceptTouchEvent(false)
                false
            }
            else -> false
        }
    }
}
