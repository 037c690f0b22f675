/*
 * Shows a bottom sheet whose title and description come from the navigation arguments, and closes
 * it when the submit button is clicked. The layout is bound through a private binder object passed
 * to viewBound, and the texts are filled in once the view exists.
 */
package taxi.tap30.passenger.feature.officialprice

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import officialprice.OfficialPriceArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R
import app.ui.binding4.DialogOfficialPriceBinding
import clicks.setSafeOnClickListener

class OfficialPriceDialog : BaseBottomSheetDialogFragment(R.layout.dialog_official_price) {
  private val officialPrice by navArgs<OfficialPriceArgs>()
  private val viewBinding by viewBound(OfficialPriceBinder)

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    viewBinding.titleTextView.text = officialPrice.title
    viewBinding.descriptionTextView.text = officialPrice.description
    // The safe call does nothing when the fragment has no dialog.
    viewBinding.submitButton.setSafeOnClickListener { dialog?.dismiss() }
  }

  private object OfficialPriceBinder : (View) -> DialogOfficialPriceBinding {
    override fun invoke(view: View): DialogOfficialPriceBinding {
      return DialogOfficialPriceBinding.bind(view)
    }
  }
}
