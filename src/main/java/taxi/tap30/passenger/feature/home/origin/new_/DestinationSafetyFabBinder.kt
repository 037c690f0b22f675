package taxi.tap30.passenger.feature.home.origin.new_

import android.view.View
import databinding.DestinationSafetyFabBinding

/**
 * View binder for [DestinationSafetyFabBinding].
 */
private val DestinationSafetyFabBinder = DestinationSafetyFabBinding::bind as ((View)->DestinationSafetyFabBinding)
