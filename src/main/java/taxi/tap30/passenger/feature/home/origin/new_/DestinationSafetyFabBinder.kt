package taxi.tap30.passenger.feature.home.origin.new_

import android.view.View
import app.ui.binding3.SafetyV3Binding

/**
 * View binder for [SafetyV3Binding].
 */
private val DestinationSafetyFabBinder: (View) -> SafetyV3Binding = SafetyV3Binding::bind
