/*
 * Tracks the latest selected value and its position, passing the previous value and the new one to
 * a callback on each change.
 */
package app.ui.items

import android.widget.RadioButton

class SelectionTracker<V : Any> {
    internal var old: V? = null

    var lastPosition: Int = -1

    val noOpBlock = { _: V?, _: V -> }

    fun preserver(block: (V?, V) -> Unit = noOpBlock, new: V, position: Int = -1) {
        block(this.old, new)
        lastPosition = position
        old = new
    }

    fun resetRadioButton(){
        // Does nothing when no value is held; otherwise the held value must be a RadioButton, or
        // the cast throws.
        old?.let {
            (it as RadioButton).isChecked = false
            old = null
            lastPosition = -1
        }
    }
}
