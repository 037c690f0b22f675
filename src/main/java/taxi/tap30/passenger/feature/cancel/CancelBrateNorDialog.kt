/*
 * Bottom sheet with an accept and a reject button; each publishes a CancelFindingResult under the
 * CancelFindingRequest key, true for accept and false for reject, then dismisses itself.
 */
package taxi.tap30.passenger.feature.cancel

import android.os.Bundle
import android.view.View
import clicks.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.CancelFindingRequest
import taxi.tap30.passenger.CancelFindingResult
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding4.FindingCancelDialogBinding
import taxi.tapsi.passengers.R

class CancelBrateNorDialog : BaseBottomSheetDialogFragment(R.layout.dialog_finding_driver_cancel) {

    private val viewBinding by viewBound(FindingCancelDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.findingCancelAcceptButton.setSafeOnClickListener {
            setResult(CancelFindingRequest, CancelFindingResult(true))
            dialog?.dismiss()
        }

        viewBinding.findingCancelRejectButton.setSafeOnClickListener {
            // Closing the sheet without pressing either button sets no result in this class.
            setResult(CancelFindingRequest, CancelFindingResult(false))
            dialog?.dismiss()
        }
    }
}
