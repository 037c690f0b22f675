/*
 * Exposes SearchBinding.bind as a function value that turns an inflated view into its
 * SearchBinding.
 */
package taxi.tap30.passenger.feature.home.destination

import android.view.View
import app.ui.binding2.SearchBinding

object SecondaryBindingFactory : (View) -> SearchBinding {
    override fun invoke(view: View): SearchBinding {
        return SearchBinding.bind(view)
    }
}
