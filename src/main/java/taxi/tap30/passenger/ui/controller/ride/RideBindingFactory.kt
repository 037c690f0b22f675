/*
 * Turns an already inflated View into an InRideScreenBinding through InRideScreenBinding.bind.
 */
package taxi.tap30.passenger.ui.controller.ride

import android.view.View
import app.ui.binding3.InRideScreenBinding

object RideBindingFactory : Function1<View, InRideScreenBinding> {
    override fun invoke(it: View) = InRideScreenBinding.bind(it)
}
