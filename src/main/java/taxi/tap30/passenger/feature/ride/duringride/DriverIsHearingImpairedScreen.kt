/*
 * Bottom sheet telling the passenger that the driver is hearing impaired, with a close button and
 * a contact button. The create function packs the phone number and a chat flag into the arguments
 * bundle, and navArgs reads them back. The contact button opens the device messaging app with that
 * number when chat is not allowed. When chat is allowed, it closes the sheet and opens the in-app
 * chat for the active ride held by the activity-shared RideViewModel.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import ui.binding.DriverIsHearingImpairedBinding
import deeplink.FragmentDestination
import messaging.openMessagingApp
import navargs.DriverIsHearingImpairedArgs
import app.passenger.ride.ChatNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.di.LayoutRes
import res.StyleRes
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.fullCarInfo
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.RideViewModel
import clicks.setSafeOnClickListener

class DriverIsHearingImpairedScreen : BaseBottomSheetDialogFragment(
    LayoutRes.dialog_driver_is_hearing_impaired,
    StyleRes.BottomSheetDialogRounded
) {

    /**
     * Scoped to the host activity, so it reads the same active ride state as the other ride
     * screens.
     */
    private val rideViewModel: RideViewModel by sharedViewModel<RideViewModel>()
    private val chatNavigator: ChatNavigator by inject()
    private val args by navArgs<DriverIsHearingImpairedArgs>()

    private val viewBinding by viewBound(DriverIsHearingImpairedBinding::bind)

    companion object {
        // The arguments bundle is built only here; a fragment constructed directly has no
        // arguments, and navArgs would throw when onViewCreated reads them.
        fun create(phoneNumber: String, canChat: Boolean) =
            DriverIsHearingImpairedScreen().apply {
                arguments = DriverIsHearingImpairedArgs(
                    phoneNumber,
                    canChat = canChat,
                ).toBundle()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val phoneNumber = args.phoneNumber

        viewBinding.hearingImpairedCloseButton.setOnClickListener {
            dismiss()
        }

        viewBinding.hearingImpairedCallButton.setSafeOnClickListener {
            // Without chat, fall back to the device's messaging app
            if (args.canChat.not()) {
                context?.let { openMessagingApp(it, phoneNumber) }
            }
            // The sheet closes in both branches; with chat allowed, it closes first and then the
            // chat fragment is shown on the activity.
            dismiss()
            if (args.canChat) {
                // If the active ride has no loaded data or no driver yet, nothing opens after the
                // sheet closes.
                rideViewModel.currentState.activeRide.data?.let { ride ->
                    val driver = ride.driver ?: return@let
                    chatNavigator.showFragment(
                        requireActivity(),
                        FragmentDestination.VelbeTix(
                            ride.id,
                            ride.chatConfig.chatRoomId!!,
                            phoneNumber,
                            driver.profile.fullName,
                            driver.vehicle.fullCarInfo.orEmpty(),
                            driver.vehicle.plateNumber
                        )
                    )
                }
            }
        }
    }
}
