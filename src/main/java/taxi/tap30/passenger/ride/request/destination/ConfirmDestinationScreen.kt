/*
 * Bottom sheet that asks the user to confirm the chosen destination. Either button closes the
 * sheet and reports a boolean under the ConfirmDestination key: true for confirm, false for
 * reject.
 */
package taxi.tap30.passenger.ride.request.destination

import android.os.Bundle
import android.view.View
import clicks.setSafeOnClickListener
import app.resources7.LayoutIds
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.ConfirmDestination
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.databinding.ScreenConfirmDestinationBinding

class ConfirmDestinationScreen :
        BaseBottomSheetDialogFragment(LayoutIds.screen_confirm_destination) {
    /**
     * The binding is created from the fragment's view, so it is only valid between onViewCreated
     * and view destruction.
     */
    private val viewBinding by viewBound(ScreenConfirmDestinationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle Intention Yes
        viewBinding.confirmDestinationConfirmButton.setSafeOnClickListener {
            dismiss()
            // Both buttons use the same key, so a listener tells the answers apart only by the
            // boolean.
            setResult(ConfirmDestination, true)
        }

        // Handle Intention No
        viewBinding.confirmDestinationRejectButton.setSafeOnClickListener {
            dismiss()
            setResult(ConfirmDestination, false)
        }
    }
}
