/*
 * Turns edits in the origin box into search queries. While the box is focused, each edit first
 * stops any pending current-location lookup, so a late location fix cannot overwrite what the user
 * typed.
 */
package taxi.tap30.passenger.search.ui.ride.request

import android.text.Editable
import android.text.TextWatcher
import taxi.tap30.passenger.search.ui.widget.SearchBoxWidget

internal class OriginSearchWatcher(val widget: SearchBoxWidget,val view: SearchFullScreen) :
    TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (widget.viewBinding.widgetSearchBoxAddressEditText.hasFocus()) {
            // Stopping the lookup must come before the query; otherwise a location success would
            // still call onSearchBoxClick and end the screen.
            view.locationProvider.stopGettingCurrentLocation()
            view.viewModel.searchQuery(s.toString(), view.cameraLocation)
        }
    }
}
