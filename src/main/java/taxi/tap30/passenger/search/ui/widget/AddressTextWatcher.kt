/*
 * Passes edits of the search box's address field to the callback only while that field has focus,
 * once each change is complete; the other two hooks do nothing.
 */
package taxi.tap30.passenger.search.ui.widget

import android.text.Editable
import android.text.TextWatcher

class AddressTextWatcher(
        private val widget: SearchBoxWidget,
        private val onChanged: (address: Editable?) -> Unit
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        with(widget) {
            // Text set while the field lacks focus, such as through the widget's address setter,
            // is not passed on.
            if (viewBinding.widgetSearchBoxAddressEditText.hasFocus())
                onChanged(s)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
