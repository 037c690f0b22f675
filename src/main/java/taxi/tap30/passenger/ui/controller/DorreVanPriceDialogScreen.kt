/*
 * A bottom sheet shows an old price struck through and a new price, both read from navigation
 * arguments, and lets the user accept or decline it. Accepting calls dorreVan() on the view model,
 * and the observer on its dorreVan live data drives the rest: it shows the submit button's loading
 * state, closes the sheet on success, and on error swaps in a top snackbar. Declining, or tapping
 * the outer layout, pops the back stack and then logs a cancel event. The snackbar reference is
 * shared by the observer and onDestroyView, which dismisses it.
 */
package taxi.tap30.passenger.ui.controller

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import analytics.getCancelDorreVanBrateNorEvent
import analytics2.log
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding3.DorreVanPriceBinding
import clicks.setSafeOnClickListener
import app.bratenor.ui.DorreVanPriceDialogScreenArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultSuccess
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R
import dorrevan.DorreVanViewModel
import app.util2.toLocaleDigits

class DorreVanPriceDialogScreen :
    BaseBottomSheetDialogFragment(R.layout.screen_urgent_ride_price) {

    private val viewBinding by viewBound(DorreVanPriceBinding::bind)
    /**
     * Despite its name, priceViewModel holds the navigation arguments, not a view model.
     */
    private val priceViewModel by navArgs<DorreVanPriceDialogScreenArgs>()
    private val oldPrice by lazy { priceViewModel.oldPrice }
    private val newPrice by lazy { priceViewModel.newPrice }
    private val dorreVanViewModel by viewModel<DorreVanViewModel>()
    private var errorSnackBar: TopErrorSnackBar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            dorreVanPriceRejectButton.setSafeOnClickListener { onRejectClicked() }
            layoutUrgentrideprice.setSafeOnClickListener { onBackClicked() }
            dorreVanPriceSubmitButton.setSafeOnClickListener { onMakeUrgentClicked() }

            dorreVanPriceOldPriceText.apply {
                // OR-ing the flag adds strike-through and keeps any paint flags already set.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // Only the new price goes through the R.string.toman format string; the old price is
            // shown as bare localized digits.
            dorreVanPriceNewPriceText.text =
                view.context.getString(
                    R.string.toman,
                    newPrice.toLocaleDigits(true)
                )
            dorreVanPriceOldPriceText.text = oldPrice.toLocaleDigits(true)
        }

        // Because the observer is registered in onViewCreated, it runs again each time the view is
        // recreated.
        dorreVanViewModel.dorreVan.observe(this, Observer { result ->
            if (result != null) {
                when (result) {
                    is LoadingState -> viewBinding.dorreVanPriceSubmitButton.showLoading(true)
                    is ResultSuccess -> {
                        viewBinding.dorreVanPriceSubmitButton.showLoading(false)
                        // Success closes the sheet, so the user does not confirm the new price a
                        // second time.
                        findNavController().popBackStack()
                    }
                    is ErrorState -> {
                        // The previous banner is dismissed before a new one is made, so repeated
                        // errors never stack more than one snackbar; a null title falls back to
                        // the generic server error string.
                        errorSnackBar?.dismiss()
                        errorSnackBar = TopErrorSnackBar.make(
                            view,
                            result.title
                                ?: getString(R.string.error_parser_server_unknown_error),
                            true
                        )
                        errorSnackBar?.show()
                        viewBinding.dorreVanPriceSubmitButton.showLoading(false)
                    }
                }
            }
        })
    }

    fun onRejectClicked() {
        // Rejecting and tapping the outer layout act the same: close, then log the cancel event.
        findNavController().popBackStack()
        log(getCancelDorreVanBrateNorEvent())
    }

    fun onBackClicked() {
        findNavController().popBackStack()
        log(getCancelDorreVanBrateNorEvent())
    }

    fun onMakeUrgentClicked() {
        dorreVanViewModel.dorreVan()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The snackbar is attached to this view, so it is dismissed here rather than left to
        // outlive it.
        errorSnackBar?.dismiss()
    }
}
