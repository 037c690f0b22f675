package taxi.tap30.passenger.ui.controller.ride

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.map4.RideMapController
import app.safety2.SafetyScreenViewModel
import app.ui.binding3.ContentInRideBottomSheetBinding
import app.ui.binding3.ContentInRideBottomSheetRelatedBinding
import app.ui.binding3.DriverInfoBinding
import app.util2.PhoneCallUtils
import app.util2.load
import label.LabelState
import ride.chat.navigateToChat
import ride.news.InRideNewsItem
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.InRideNews
import taxi.tap30.passenger.domain.entity.QuateVikReminder
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.ride.ForwardDispatchDialogState
import taxi.tap30.passenger.feature.ride.RideViewModel
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tap30.passenger.feature.ride.duringride.DriverIsHearingImpairedScreen
import taxi.tap30.passenger.feature.ride.duringride.ForwardRideStatusDescriptionBottomSheet
import taxi.tap30.passenger.feature.ride.line.LinePriceInfoDialog
import taxi.tap30.passenger.ui.widget.AnonymousCallTutorialDialog

// What InRideLegacyScreen and InRideRedesignScreen do alike on their map and sheet views.

internal val SafetyScreenViewModel.currentStatus: SafetyScreenViewModel.SafetyStatus
    get() = status.value ?: SafetyScreenViewModel.SafetyStatus.IdleStatus

internal fun RideMapController.showMapLabel(labelState: LabelState, ride: Ride?) {
    when (labelState) {
        is LabelState.TimeLabel -> addTimeLabel(labelState, ride)
        is LabelState.SimpleLabel -> addSimpleLabel(labelState, ride)
        else -> removeLabel()
    }
}

/** Shows a line ride's price layout with the countdown to its price's finalization ("mm:ss"). */
internal fun showLinePrice(linePriceLayout: View, finalizationTimeView: TextView, finalizationTime: String?, state: RideViewModel.RideViewModelStateModel) {
    linePriceLayout.isVisible = state.linePriceState != RideViewModel.LinePriceState.NoLine
    finalizationTime?.let { finalizationTimeView.text = it }
}

/** Opens the line ride's price sheet: its range and countdown while uncertain, else its final price. */
internal fun Fragment.showLinePriceInfo() =
    LinePriceInfoDialog().show(childFragmentManager, LinePriceInfoDialog::class.java.simpleName)

/** Opens the price sheet once a line ride whose price the passenger saw uncertain is finalized, and records it as shown. */
internal fun Fragment.showLinePriceFinalization(rideViewModel: RideViewModel) {
    if (!rideViewModel.shouldShowLinePriceFinalizationDialog()) return
    showLinePriceInfo()
    rideViewModel.shownLinePriceFinalizationDialog()
}

/** Opens a forward-dispatched ride's sheet (the driver is coming for you, or getting off) once each, and records it as shown. */
internal fun Fragment.showForwardDispatch(rideViewModel: RideViewModel, dialogState: ForwardDispatchDialogState) {
    when {
        dialogState == ForwardDispatchDialogState.ComingForYou && rideViewModel.canShowForwardDispatchDriverIsComingDialog() ->
            rideViewModel.shownForwardDispatchDriverIsComingDialog()
        dialogState == ForwardDispatchDialogState.GettingOff && rideViewModel.canShowForwardDispatchDriverIsGettingOffDialog() ->
            rideViewModel.shownForwardDispatchDriverIsGettingOffDialog()
        else -> return
    }
    ForwardRideStatusDescriptionBottomSheet().show(childFragmentManager, ForwardRideStatusDescriptionBottomSheet::class.java.simpleName)
}

internal fun ContentInRideBottomSheetRelatedBinding.showQuateVikReminders(reminders: List<QuateVikReminder>) {
    inRideQuateVikReminderSection.root.isVisible = reminders.isNotEmpty()
}

internal fun ContentInRideBottomSheetBinding.showNews(newsItem: InRideNewsItem, newsList: List<InRideNews>) {
    newsTitle.isVisible = newsList.isNotEmpty()
    inRideNewsList.adapter = newsItem
    newsItem.setItemsAndNotify(newsList)
}

internal fun Fragment.startShareChooser(text: String) {
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
}

/** The driver row: the driver's name, car model, plate and picture, as the redesigned sheet's driver row shows them. */
internal fun DriverInfoBinding.showDriver(driver: Driver) {
    driverInfoDriverName.text = driver.profile.fullName
    driverInfoDriverCarText.text = driver.vehicle.model.orEmpty()
    driverInfoDriverPlate.setData(driver.vehicle.plateNumber)
    driverInfoDriverImage.load(driver.profile.pictureUrl)
}

/** Opens the chat with the current ride's driver. */
internal fun Fragment.openDriverChat(rideViewModel: RideViewModel) {
    rideViewModel.currentState.activeRide.data?.let { requireActivity().navigateToChat(it) }
}

/** Dials the driver when the view model says so: after the anonymous call's tutorial where it is due, else at once. */
internal fun Fragment.observeAnonymousCall(rideViewModel: RideViewModel) {
    val callDriver = { rideViewModel.currentState.activeRide.data?.driver?.profile?.phoneNumber?.let { PhoneCallUtils.makePhoneCall(requireContext(), it) } }
    rideViewModel.anonymousCallDialog.observe(viewLifecycleOwner) { ownPhoneNumber ->
        AnonymousCallTutorialDialog.newInstance(ownPhoneNumber).also { it.setOnPositiveButtonClicked { callDriver() } }
            .show(childFragmentManager, AnonymousCallTutorialDialog::class.java.simpleName)
    }
    rideViewModel.anonymousCallUnavailableEvent.observe(viewLifecycleOwner) { callDriver() }
}

/** The driver row's call button. */
internal fun Fragment.callDriverClicked(rideViewModel: RideViewModel) {
    // A hearing-impaired driver is not called: the sheet offers a message to them instead.
    val ride = rideViewModel.currentState.activeRide.data
    val phoneNumber = ride?.driver?.profile?.phoneNumber
    if (rideViewModel.currentState.isHearingImpaired && ride != null && phoneNumber != null) {
        DriverIsHearingImpairedScreen.create(phoneNumber, ride.chatConfig.enabled)
            .show(childFragmentManager, DriverIsHearingImpairedScreen::class.java.simpleName)
    } else {
        rideViewModel.anonymousCallClicked()
    }
}
