/*
 * Turns an inflated view into a SelectOriginBinding and can be passed wherever a (View) ->
 * SelectOriginBinding function is expected.
 */
package taxi.tap30.passenger.feature.home.origin

import android.view.View
import app.ui.binding2.SelectOriginBinding

object ViewBindingFactory : (View) -> SelectOriginBinding {

    override fun invoke(view: View): SelectOriginBinding {
        return SelectOriginBinding.bind(view)
    }
}
