package taxi.tap30.passenger.feature.home.passengercount

import android.view.View
import app.ui.binding2.PassengerCountBinding

/** Provide a reference to create a [PassengerCountBinding] object from view */
val PassengerCountBinder = { view: View -> PassengerCountBinding.bind(view) }
