/*
 * Function object that binds an inflated view to a SmartPreviewSheetBinding.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import android.view.View
import binding.SmartPreviewSheetBinding

object EvvoMexSheetBinder : (View) -> SmartPreviewSheetBinding {

  override fun invoke(view: View) = SmartPreviewSheetBinding.bind(view)
}
