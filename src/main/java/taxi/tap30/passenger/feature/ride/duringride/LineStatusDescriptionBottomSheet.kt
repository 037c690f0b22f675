/*
 * Shows a bottom sheet explaining the status of a matched line ride, driven by a view model shared
 * through Koin. After the view exists, onViewCreated subscribes to that model. Each emitted state
 * may dismiss the sheet through shouldDismiss, and it fills the title from BlueNotificationMapper
 * and the description from buildDescription. buildDescription picks string resources from the
 * notification's ride stage and the state's next stage. The submit button dismisses the sheet, and
 * all view work waits for onViewCreated because the binding only works once the view has been
 * created.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.content.Context
import android.os.Bundle
import android.view.View
import app.di.BlueNotification
import app.notification.BlueNotificationMapper
import app.di.LayoutRes
import app.di.StringResources
import app.di.StyleRes
import clicks.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.LineStatusViewModel
import taxi.tap30.passenger.feature.ride.RideStage
import taxi.tap30.passenger.feature.ride.databinding.DialogLineMatchedStatusBottomSheetBinding
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Bottom sheet describing the matched line status
 */
class LineStatusDescriptionBottomSheet :
    BaseBottomSheetDialogFragment(
        LayoutRes.dialog_line_matched_status_bottom_sheet,
        StyleRes.BottomSheetDialogRoundedTap30
    ) {

    /**
     * Binding for accessing views
     */
    val viewBinding by viewBound(DialogLineMatchedStatusBottomSheetBinding::bind)

    /**
     * Shared view model
     */
    val sharedViewModel: LineStatusViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first access only. LazyThreadSafetyMode.NONE skips locking, so read it from
        // the main thread. Koin's getSharedViewModel returns the model tied to the host activity,
        // so other screens of that activity see the same state.
        getSharedViewModel(null, LineStatusViewModel::class, null)
    }

    /**
     * The sheet closes when there is no notification, no ride stage or no info icon
     */
    fun shouldDismiss(notification: BlueNotification?): Boolean =
        notification?.type == null || !notification.infoIcon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Runs for each emitted state. dismiss() does not end the block, so a notification that is
        // present but has infoIcon false still has its texts written before the sheet closes.
        sharedViewModel.subscribe { state ->

            if (shouldDismiss(state.blueNotification.data)) {
                dismiss()
            }
            state
                .blueNotification.data
                ?.let { notification ->

                    viewBinding.matchedLineStatusBottomSheetTitleText.text =
                        BlueNotificationMapper
                            .toBlueNotification(notification, resources)
                            .title

                    // When the type is null the text is set to null, which a TextView shows as
                    // empty. buildDescription can also return null here, for an origin stage with
                    // no next stage.
                    viewBinding.matchedLineStatusBottomSheetTitleDescription.text =
                        notification
                            .type?.let { rideStage ->
                                buildDescription(
                                    context = requireContext(),
                                    rideStage = rideStage,
                                    nextState = state.nextState
                                )
                            }

                }

        }

        // The button only closes the sheet and changes no view model state.
        viewBinding.matchedLineStatusBottomSheetSubmitButton.setSafeOnClickListener {
            dismiss()
        }

    }

    /**
     * Build description based on given state
     *
     * @param context context used to read the strings
     * @param rideStage given rideStage
     * @param nextState next rideStage
     * @return description
     */
    fun buildDescription(context: Context, rideStage: RideStage, nextState: RideStage?): String? {

        // Without a next stage the two origin stages, which use it, yield null. A stage not
        // listed below yields an empty string rather than null.
        return when {
            (nextState == null && (rideStage == RideStage.DriverToUserOrigin || rideStage == RideStage.DriverToPassengerOrigin)) -> null
            (rideStage == RideStage.DriverToUserOrigin) -> {
                // The stage's sentence is formatted with a fragment naming where the driver goes
                // next. For example, nextState DriverToPassengerOrigin fills it with the
                // passenger-origin fragment. Any other non-null next stage, such as
                // DriverToPassengerDestination, falls to the passenger-destination fragment, since
                // null was already handled by the first branch.
                context.resources.getString(
                    StringResources.line_matched_driver_to_your_origin_description,
                    when (nextState) {
                        RideStage.DriverToUserOrigin -> {
                            context.resources.getString(StringResources.line_matched_driver_to_your_origin_description_user_origin)
                        }
                        RideStage.DriverToPassengerOrigin -> {
                            context.resources.getString(StringResources.line_matched_driver_to_your_origin_description_passenger_origin)
                        }
                        else -> {
                            context.resources.getString(StringResources.line_matched_driver_to_your_origin_description_passenger_destination)
                        }
                    }
                )
            }
            (rideStage == RideStage.DriverToPassengerOrigin) -> {
                // Same pattern from the other passenger's origin. nextState DriverToUserOrigin
                // inserts the "you" fragment, DriverToPassengerDestination inserts the
                // passenger-destination fragment, and anything else, for example
                // DriverToUserDestination, inserts the your-destination fragment.
                context.resources.getString(
                    StringResources.line_matched_driver_to_passenger_origin_description,
                    when (nextState) {
                        RideStage.DriverToUserOrigin -> {
                            context.resources.getString(StringResources.line_matched_driver_to_passenger_origin_description_you)
                        }
                        RideStage.DriverToPassengerDestination -> {
                            context.resources.getString(StringResources.line_matched_driver_to_passenger_origin_description_passenger_destination)
                        }
                        else -> {
                            context.resources.getString(StringResources.line_matched_driver_to_passenger_origin_description_your_destination)

                        }
                    }
                )
            }
            (rideStage == RideStage.DriverToUserDestination) -> {
                // Destination and waiting stages use a fixed sentence and ignore nextState.
                context.resources.getString(StringResources.line_matched_driver_to_your_destination_description)
            }
            (rideStage == RideStage.DriverToPassengerDestination) -> {
                context.resources.getString(StringResources.line_matched_driver_to_passenger_destination_description)
            }

            (rideStage == RideStage.DriverWaiting) -> {
                context.resources.getString(StringResources.line_matched_waiting_time_description)
            }
            else -> {
                ""
            }
        }
    }

}
