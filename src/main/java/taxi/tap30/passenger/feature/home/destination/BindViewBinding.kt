/*
 * Wraps SelectDestinationNewBinding.bind as a (View) -> binding function value.
 */
package taxi.tap30.passenger.feature.home.destination

import android.view.View
import app.ui.binding2.SelectDestinationNewBinding

object BindViewBinding : (View) -> SelectDestinationNewBinding {
    override fun invoke(view: View): SelectDestinationNewBinding {
        return SelectDestinationNewBinding.bind(view)
    }

}
