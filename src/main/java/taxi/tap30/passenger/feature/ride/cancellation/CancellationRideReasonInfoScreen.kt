package taxi.tap30.passenger.feature.ride.cancellation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.state.ErrorState
import app.state.ResultSuccess
import app.ui.binding3.CancellationRidePenaltyBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ride.cancellation.CancellationRideReasonInfoScreenArgs
import ride.cancellation.RideCancellationReasonViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R

/**
 * What cancelling with a reason that carries confirmation info means for the passenger, shown
 * before the ride is cancelled: cancel with that reason, or go back. The cancel sheet that opens it
 * resets the graph first, so this screen handles the cancel result itself.
 */
class CancellationRideReasonInfoScreen : BaseBottomSheetDialogFragment(R.layout.controller_cancellation_ride_penalty) {

    private val args by navArgs<CancellationRideReasonInfoScreenArgs>()
    private val cancelRideViewModel by sharedViewModel<RideCancellationReasonViewModel>()
    private val viewBinding by viewBound(CancellationRidePenaltyBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reason = args.cancellationReasons as CancellationReason
        reason.confirmationInfo?.let { info ->
            viewBinding.infoTitleTextView.text = info.title
            // The text is a template the server fills with its textArgs.
            viewBinding.infoTextTextView.text = info.text.format(*info.textArgs.toTypedArray())
        }
        cancelRideViewModel.cancelRideAction.observe(viewLifecycleOwner) {
            when (it) {
                is ResultSuccess -> dismissAllowingStateLoss()
                is ErrorState -> it.title?.let(::showError)
                else -> {}
            }
        }
        viewBinding.cancelRideButton.setOnClickListener {
            cancelRideViewModel.cancelRide(RideId(args.rideId), reason)
        }
        viewBinding.cancelRideReturnBtn.setOnClickListener { dismissAllowingStateLoss() }
    }
}
