/*
 * A single shared function that binds an existing in-ride screen View to InRideScreenBinding.
 */
package taxi.tap30.passenger.ui.controller.ride

import android.view.View
import app.ui.binding3.InRideScreenBinding

object ViewBinder : (View) -> InRideScreenBinding {

  override fun invoke(
    it: View,
  ): InRideScreenBinding = InRideScreenBinding.bind(it)
}
