/*
 * Shows a line ride's price in a bottom sheet, as either a single finalized price or an uncertain
 * price range with a countdown. It observes the shared RideViewModel and, on each emitted state,
 * chooses the finalized or uncertain layout by linePriceState; any other state leaves the views as
 * they were. Three view bindings wrap the same root view, so they are only usable after
 * onViewCreated.
 */
package taxi.tap30.passenger.feature.ride.line

import android.os.Bundle
import android.view.View
import android.widget.TextView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.di.LayoutRes
import res.R
import res.StyleRes
import app.util2.secToMinFormatted
import app.util2.toLocaleDigits
import app.ui.input.gone
import app.ui.input.visible
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.RideViewModel
import taxi.tap30.passenger.feature.ride.databinding.DialogLinePriceBottomSheetBinding
import taxi.tap30.passenger.feature.ride.databinding.TimerCountingLayoutBinding
import taxi.tap30.passenger.feature.ride.databinding.UncertainPriceLayoutBinding

class LinePriceInfoDialog :
    BaseBottomSheetDialogFragment(
        LayoutRes.dialog_line_price_bottom_sheet,
        StyleRes.BottomSheetDialogRounded
    ) {

    /**
     * sharedViewModel takes the view model from the host activity's scope, so this dialog reads
     * the same ride state as the screen that opened it.
     */
    private val rideViewModel by sharedViewModel<RideViewModel>()

    private val viewBinding: DialogLinePriceBottomSheetBinding by viewBound(DialogLinePriceBottomSheetBinding::bind)
    private val timerCountingViewBinding: TimerCountingLayoutBinding by viewBound(TimerCountingLayoutBinding::bind)
    private val uncertainViewBinding: UncertainPriceLayoutBinding by viewBound(UncertainPriceLayoutBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        observeState()
    }

    private fun observeState() {
        rideViewModel.observe(viewLifecycleOwner) { state: RideViewModel.RideViewModelStateModel ->
            if (state.linePriceState == RideViewModel.LinePriceState.Finalized) {
                // Finalized requires the active ride data to be loaded, since the non-null
                // assertion throws if it is null.
                showFinalizedPrice(state.activeRide.data!!.passengerShare)
            } else if (state.linePriceState == RideViewModel.LinePriceState.Uncertain) {
                showUncertainPrice(rideViewModel.currentState)
            }
        }
    }

    private fun setRemainingTime(
        time: String?
    ) {
        // "mm:ss" split into minutes and seconds; a zero time is shown when none is given
        val timeSplit = (time?.takeIf { it.isNotEmpty() } ?: secToMinFormatted(0).toLocaleDigits())
            .split(":")

        // The string is expected in minutes:seconds form, so "04:35" puts "04" in the minutes
        // field and "35" in the seconds field; view lookups are skipped when the view is gone.
        view?.findViewById<TextView>(R.id.minutesRemainsTextView)?.text = timeSplit[0]
        view?.findViewById<TextView>(R.id.secondsRemainsTextView)?.text = timeSplit[1]
    }

    private fun showUncertainPrice(
        state: RideViewModel.RideViewModelStateModel
    ) = with(viewBinding) {
        finalPriceLayout.gone()
        timerCountingViewBinding.timerLayout.visible()
        uncertainViewBinding.unCertainPriceLayout.visible()
        priceInfoTitleTextView.text = getString(R.string.uncertain_price_title)
        state.activeRide.data?.unCertainPrice?.let { uncertainPrice ->
            priceInfoDescriptionTextView.text =
                uncertainPrice.message ?: getString(R.string.uncertain_price_description)

            // The pre-discount amount is passengerShare plus discount, e.g. a share of 40000 with
            // a discount of 5000 shows 45000. This layout is only ever made visible here, never
            // hidden, so a zero discount leaves its existing visibility.
            if (uncertainPrice.upperBound.discount != 0L) {
                uncertainViewBinding.maxDiscountLayout.visible()
                uncertainViewBinding.maxDiscountPrice.text =
                    (uncertainPrice.upperBound.passengerShare +
                            uncertainPrice.upperBound.discount).toLocaleDigits(true)
            }

            if (uncertainPrice.lowerBound.discount != 0L) {
                uncertainViewBinding.minDiscountLayout.visible()
                uncertainViewBinding.minDiscountPrice.text =
                    (uncertainPrice.lowerBound.passengerShare +
                            uncertainPrice.lowerBound.discount).toLocaleDigits(true)
            }

            // The range is always filled from the bounds' passengerShare, whether or not a
            // discount row is shown.
            uncertainViewBinding.maxPrice.text =
                uncertainPrice.upperBound.passengerShare.toLocaleDigits(true)

            uncertainViewBinding.minPrice.text =
                uncertainPrice.lowerBound.passengerShare.toLocaleDigits(true)
        }

        // The countdown only changes when lineFinalizationTime delivers a value through onLoad.
        state.lineFinalizationTime.onLoad { time ->
            setRemainingTime(time)
        }
    }

    /**
     * The finalized view hides both the timer and the range and shows only passengerShare.
     */
    private fun showFinalizedPrice(passengerShare: Long) = with(viewBinding) {
        timerCountingViewBinding.timerLayout.gone()
        uncertainViewBinding.unCertainPriceLayout.gone()
        finalPriceLayout.visible()
        finalizedPrice.text = passengerShare.toLocaleDigits(true)
        priceInfoTitleTextView.text = getString(R.string.price_finalized)
        priceInfoDescriptionTextView.text = getString(R.string.price_finalized_description)
    }

    /**
     * Tapping close just dismisses the sheet and changes no ride state.
     */
    private fun setupCloseButton() = with(viewBinding) {
        closeLineInfoButton.setOnClickListener {
            dismiss()
        }
    }

}
