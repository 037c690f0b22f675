/*
 * Shared function object that makes a ScreenSelectOriginNewBinding by binding it to an already
 * inflated view.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.view.View
import app.ui.binding2.ScreenSelectOriginNewBinding

object RideRequestBinder : (View) -> ScreenSelectOriginNewBinding {
    override fun invoke(view: View) = ScreenSelectOriginNewBinding.bind(view)
}
