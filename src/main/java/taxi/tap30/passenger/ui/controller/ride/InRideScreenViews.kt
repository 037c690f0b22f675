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
import label.LabelState
import ride.news.InRideNewsItem
import taxi.tap30.passenger.domain.entity.InRideNews
import taxi.tap30.passenger.domain.entity.QuateVikReminder
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.ride.ForwardDispatchDialogState
import taxi.tap30.passenger.feature.ride.RideViewModel
import taxi.tap30.passenger.feature.ride.duringride.ForwardRideStatusDescriptionBottomSheet
import taxi.tap30.passenger.feature.ride.line.LinePriceInfoDialog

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
