package taxi.tap30.passenger.feature.home.ride.request

import android.view.View
import app.ui.binding2.SelectOriginBinding2

/**
 * Binds a view that is already inflated; it inflates no layout.
 */
object RideRequestBinder : (View) -> SelectOriginBinding2 {
    override fun invoke(view: View) = SelectOriginBinding2.bind(view)
}
