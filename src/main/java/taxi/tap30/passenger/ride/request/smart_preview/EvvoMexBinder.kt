/*
 * Function object that binds an inflated view to an EvvoMexContentBinding.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import android.view.View
import app.ui.binding2.EvvoMexContentBinding

object EvvoMexBinder : Function1<View, EvvoMexContentBinding> {

  override fun invoke(view: View) = EvvoMexContentBinding.bind(view)
}
