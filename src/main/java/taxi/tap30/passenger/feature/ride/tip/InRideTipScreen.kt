/*
 * Shows a bottom sheet where the passenger sets or cancels a tip for one ride while it is in
 * progress. The ride id and an optional starting amount come in as fragment arguments from create.
 * onViewCreated hands the input views to a TipInputController and watches two ride-scoped view
 * models: one streams credit and tipping info, the other reports the cancel request. The ride's
 * payment method decides whether credit is refreshed and whether the credit progress bar is
 * driven.
 */
package taxi.tap30.passenger.feature.ride.tip

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import databinding.ScreenInridetipBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import res.R
import app.state.Loading
import app.state.Fail
import app.state.Resource
import app.state.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.RideViewModel
import app.ride.tip.TipInputController
import app.ride.tip.TipStatusViewModel
import app.ride.tip.TipViewModel
import app.ui.input.gone
import app.ui.input.visible
import app.util2.makeLongToast

class InRideTipScreen : BaseBottomSheetDialogFragment(R.layout.screen_inridetip) {

    /**
     * Shared ride view model, used to read the current ride status.
     */
    private val rideViewModel: RideViewModel by sharedViewModel()

    /**
     * The double-bang throws if the argument is missing, so the sheet must be built through
     * create, which always writes this key.
     */
    private val rideId: RideId by lazy { RideId(requireArguments().getString("InRideTipRideIdKey")!!) }

    private val viewBinding by viewBound { ScreenInridetipBinding.bind(it) }

    /** Scoped to this sheet, as its ride is: the main page opens a sheet for each ride it shows. */
    private val creditViewModel: TipViewModel by viewModel { parametersOf(rideId) }

    /**
     * Keyed by the same ride id as creditViewModel; it runs the cancel request here and is also
     * passed to the input controller.
     */
    private val tipViewModel: TipStatusViewModel by viewModel { parametersOf(rideId) }

    /**
     * Null until onViewCreated builds it, so the calls through it before then do nothing.
     */
    private var tipPresenter: TipInputController? = null

    /**
     * Null when create was given no amount, since that key is then never written.
     */
    private val tipAmount by lazy { arguments?.getString("tipamount") }

    override fun onDestroyView() {
        // The controller is released first, while the view it was given still exists, and only
        // then is the base teardown run.
        tipPresenter?.onDestroyView()
        super.onDestroyView()
    }

    // region screen setup
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // UI setup
        viewBinding.tipReject.setOnClickListener(this::onRejectClicked)
        // The controller takes both view models and the input views. Completing a tip just
        // dismisses this sheet, ignoring the transaction and tip it receives.
        tipPresenter = TipInputController(
            context = requireContext(),
            initialText = tipAmount,
            tipCreditErrorText = viewBinding.tipCreditErrorText,
            tipCreditInCreaseAmount = viewBinding.tipCreditInCreaseAmount,
            desiredTipLayout = viewBinding.desiredTipLayout,
            editTextCurrency = viewBinding.editTextCurrency,
            tipTextinputlayout = viewBinding.tipTextinputlayout,
            tipEdittext = viewBinding.tipEdittext,
            resources = resources,
            tipStatusViewModel = tipViewModel,
            tipViewModel = creditViewModel,
            tipSubmit = viewBinding.tipSubmit,
            payWithCredit = true,
            onTippingCompleted = { _: PaymentTransaction?, _: Tip -> dismiss() })
        tipPresenter?.onViewCreated(viewLifecycleOwner)


        viewBinding.tipCancelButton.setOnClickListener(this::onCancelTipClicked)
        tipViewModel.cancelTipSingleLiveEvent.observe(viewLifecycleOwner, Observer {
            // Loading means the cancel request is in flight; Success and Fail both restore the
            // button, but only Success closes the dialog.
            if (it is Success) {
                viewBinding.tipCancelProgressBar.gone()
                viewBinding.tipCancelButton.visible()
                dialog?.dismiss()
            } else if (it is Loading) {
                viewBinding.tipCancelProgressBar.visible()
                viewBinding.tipCancelButton.gone()
            } else if (it is Fail<*>) {
                viewBinding.tipCancelProgressBar.gone()
                viewBinding.tipCancelButton.visible()
                // The error toast shows only when the fragment still has a context and the failure
                // carries a title.
                context?.let { context ->
                    it.title?.let { msg -> msg.makeLongToast(context) }
                }
            }
        })


        // read the current ride's passenger share and payment method
        val originalTipAmount: Long = rideViewModel.currentRideStatus!!.passengerShare
        val paymentMethod: PaymentMethod? = rideViewModel.currentRideStatus?.paymentMethod
        // A null payment method counts as not cash, so credit is still requested and tracked.
        val cashBasedPayment: Boolean = paymentMethod == PaymentMethod.Cash

        // request credit update if it is not cash payment
        if (!cashBasedPayment)
            // Cash rides skip the credit refresh, and the observer below then leaves the credit
            // progress bar alone.
            creditViewModel.requestCreditUpdate()

        creditViewModel.observe(viewLifecycleOwner) { state ->
            if (cashBasedPayment.not()) {
                updateCreditProgress(state.credit, state.tippingInfo)
            }
            // Until tipping info loads, states only move the credit progress bar; the description,
            // controller data and cancel button wait for a Success.
            if (state.tippingInfo is Success) {
                val tippingInfo = creditViewModel.currentState.tippingInfo.data!!
                applyExchangeRate(originalTipAmount, tippingInfo)
                viewBinding.tipDescriptionText.text = getString(R.string.tip_description_credit)
                tipPresenter?.updateTipData(tippingInfo)
                // The cancel button shows only when the ride's tip already has an amount, for
                // example after one was submitted earlier.
                viewBinding.tipCancelButton.visibility = if (tippingInfo.tip.amount != null) View.VISIBLE else View.GONE
            }
        }
    }

    private fun applyExchangeRate(originalTipAmount: Long, tippingInfo: TippingInfo) {
        // the exchange rate is read but not applied
        val exchangeRate = tippingInfo.currency.currencyExchangeRate
    }
    // endregion

    private fun updateCreditProgress(credit: Resource<CreditInfo>, tipping: Resource<TippingInfo>) {
        // The bar is hidden on credit Success and shown on Loading, but only once tipping info has
        // loaded; any other credit state leaves it as it is.
        if (tipping is Success) {
            if (credit is Success) {
                viewBinding.tipCreditProgressBar.gone()
            } else if (credit is Loading) {
                viewBinding.tipCreditProgressBar.visible()
            }

        }
    }

    /**
     * Closes the sheet without sending any cancel request.
     */
    private fun onRejectClicked(view: View) {
        dismiss()
    }

    private fun onCancelTipClicked(view: View) {
        // The result comes back through cancelTipSingleLiveEvent, which drives the progress bar
        // and dismissal.
        tipViewModel.cancelTip()
    }

    companion object {
        /**
         * The keys written here must match the ones read by the rideId and tipAmount properties.
         */
        fun create(rideId: RideId, tipAmount: String? = null): InRideTipScreen {
            val screen = InRideTipScreen()
            screen.arguments = Bundle().apply {
                putString("InRideTipRideIdKey", rideId.id)
                tipAmount?.let { putString("tipamount", it) }
            }
            return screen
        }
    }
}
