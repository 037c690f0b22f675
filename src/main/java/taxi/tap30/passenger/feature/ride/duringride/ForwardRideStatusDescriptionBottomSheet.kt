/*
 * Bottom sheet explaining a forward-dispatch ride's status, filled from the activity-shared
 * RideViewModel. The subscribe callback rebinds the views for each state it receives. The ETA line
 * is set once the active ride is Success, and the banner image, description and title follow
 * statusInfo once that is Success. Until then the views keep what the layout gives them.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.os.Bundle
import android.view.View
import ui.binding.ForwardDispatchEtaBinding
import ui.binding.ForwardRideBottomSheetBinding
import app.state.Success
import app.digits.toPersianDigits
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import res.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import res.StyleRes
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.RideViewModel
import clicks.setSafeOnClickListener

class ForwardRideStatusDescriptionBottomSheet : BaseBottomSheetDialogFragment(
    LayoutRes.dialog_forward_ride_bottom_sheet,
    StyleRes.BottomSheetDialogRoundedTap30
) {
    private val rideViewModel by sharedViewModel<RideViewModel>()
    private val viewBinding by viewBound(ForwardRideBottomSheetBinding::bind)
    private val forwardDispatchViewBinding: ForwardDispatchEtaBinding by viewBound(ForwardDispatchEtaBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rideViewModel.subscribe { state ->
            if (state.activeRide is Success) {
                // The arrival estimation is converted to text and its digits to Persian before it
                // fills the minute format string, so 12 shows as twelve in Persian digits.
                forwardDispatchViewBinding.forwardRideStatusBottomSheetETAText.setText(
                    requireContext().getString(
                        StringResources.forward_ride_minute_format, state.activeRide.data.driverArrivalEstimation.toString().toPersianDigits()
                    )
                )
            }
            if (state.statusInfo is Success) {
                // A non-null description picks the getting-off banner and is shown on one line,
                // with each newline replaced by a space, so "Driver is\nnearby" becomes "Driver is
                // nearby". A null description falls back to the coming-for-you banner and a fixed
                // string.
                state.statusInfo.data.description?.let{
                    viewBinding.forwardBannerImage.setImageDrawable(resources.getDrawable(DrawableRes.forward_driver_is_getting_off,null))
                    viewBinding.forwardRideStatusBottomSheetTitleDescription.setText(it.replace("\n"," "))
                }?:run{
                    viewBinding.forwardBannerImage.setImageDrawable(resources.getDrawable(DrawableRes.forward_driver_is_coming_for_you,null))
                    viewBinding.forwardRideStatusBottomSheetTitleDescription.setText(getString(StringResources.forward_dispatch_driver_is_coming_description))
                }
                // The title comes from the status text whichever description branch ran.
                viewBinding.forwardRideStatusBottomSheetTitleText.setText(state.statusInfo.data.text)
            }
        }
        viewBinding.forwardRideStatusBottomSheetSubmitButton.setSafeOnClickListener {
            dismiss()
        }
    }
}
