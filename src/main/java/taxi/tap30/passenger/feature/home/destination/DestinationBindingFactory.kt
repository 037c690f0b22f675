/*
 * Exposes SelectDestinationBinding.bind as a plain function value that turns an inflated view into
 * its binding.
 */
package taxi.tap30.passenger.feature.home.destination

import android.view.View
import app.ui.binding2.SelectDestinationBinding

object DestinationBindingFactory : (View) -> SelectDestinationBinding {
    override fun invoke(view: View): SelectDestinationBinding {
        return SelectDestinationBinding.bind(view)
    }

}
