/*
 * Turns an inflated view into a BrateNorBinding, usable as a plain (View) function.
 */
package taxi.tap30.passenger.ui.controller

import android.view.View
import app.ui.binding3.BrateNorBinding

object ViewBindingFactory : (View) -> BrateNorBinding {

    override fun invoke(view: View): BrateNorBinding {
        return BrateNorBinding.bind(view)
    }

}
