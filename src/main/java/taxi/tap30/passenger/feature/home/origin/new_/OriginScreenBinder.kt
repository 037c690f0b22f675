package taxi.tap30.passenger.feature.home.origin.new_

import android.view.View
import app.ui.binding2.SelectOriginBinding

/** Provide a reference to create a [SelectOriginBinding] object from view */
val OriginScreenBinder = { view: View -> SelectOriginBinding.bind(view) }
