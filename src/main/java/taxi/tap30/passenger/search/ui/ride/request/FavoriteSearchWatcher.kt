/*
 * Sends the favorite-address box's text to the screen's view model as a search query, using the
 * screen's camera location. Edits made while the box is unfocused are ignored.
 */
package taxi.tap30.passenger.search.ui.ride.request

import android.text.Editable
import android.text.TextWatcher
import taxi.tap30.passenger.search.ui.widget.SearchBoxWidget

internal class FavoriteSearchWatcher(val widget: SearchBoxWidget, val view: SearchFullScreen) :
    TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * The focus check skips text set from code while the box is unfocused, so only the user's own
     * typing starts a search.
     */
    override fun afterTextChanged(s: Editable?) {
        if (widget.viewBinding.widgetSearchBoxAddressEditText.hasFocus())
            view.viewModel.searchQuery(s.toString(), view.cameraLocation)
    }
}
