/*
 * Shows a bottom sheet whose title and description come straight from navigation arguments, with a
 * button that closes it; it keeps no other state.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.di.LayoutRes
import app.di.StyleRes
import args.RideStatusDescriptionViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.databinding.DialogRideStatusBottomSheetBinding

/**
 * Bottom sheet for Ride status
 */
class RideStatusDescriptionBottomSheet :
    BaseBottomSheetDialogFragment(
        LayoutRes.dialog_ride_status_bottom_sheet,
        StyleRes.BottomSheetDialogRoundedTap30
    ) {

    /**
     * Binding for accessing views
     */
    val viewBinding by viewBound(DialogRideStatusBottomSheetBinding::bind)

    /**
     * Navigation arguments holding the shown title and description
     */
    val args: RideStatusDescriptionViewModel by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // navArgs reads the fragment's arguments on first access here, so the sheet must be opened
        // with those arguments or this line throws.
        viewBinding.rideStatusBottomSheetTitleText.setText(args.title)
        viewBinding.rideStatusBottomSheetTitleDescription.setText(args.description)

        // Only dismisses the sheet and reports nothing back to the caller.
        viewBinding.rideStatusBottomSheetSubmitButton.setOnClickListener {
            dismiss()
        }
    }

}
