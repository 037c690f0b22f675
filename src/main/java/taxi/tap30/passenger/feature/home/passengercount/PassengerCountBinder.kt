package taxi.tap30.passenger.feature.home.passengercount

import android.view.View
import taxi.tap30.passenger.feature.home.databinding.ScreenPassengerCountBinding

/** Provide a reference to create a [ScreenPassengerCountBinding] object from view */
val PassengerCountBinder = { view: View -> ScreenPassengerCountBinding.bind(view) }
