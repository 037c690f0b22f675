package taxi.tap30.passenger.feature.home.origin.new_

import android.view.View
import app.ui.binding2.SearchBinding

/**
 * Search View Binder.
 *
 * @see [SearchBinding]
 */
private val SearchBinder: (View) -> SearchBinding = SearchBinding::bind
