package taxi.tap30.passenger.feature.home.origin.new_

import android.view.View
import app.ui.binding3.SafetyV3Binding as DestinationSafetyFabBinding

/**
 * View binder for [DestinationSafetyFabBinding].
 */
private val DestinationSafetyFabBinder: (View) -> DestinationSafetyFabBinding = DestinationSafetyFabBinding::bind
