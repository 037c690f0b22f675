/*
 * Shows tip entry and payment for one ride and finishes the host activity once the tip is settled
 * or cancelled. TipInputController takes the input and submits it. Its callback either opens the
 * bank page and remembers the amount, or shows a paid toast and finishes. State from the
 * activity-scoped TipViewModel drives the credit display: a PAID tip finishes the activity and a
 * PENDING tip is handed back to the controller. onResume requests a fresh status each time the
 * screen returns, including after the bank page. Cancelling runs through TipStatusViewModel's
 * event stream, and the bank outcome arrives in onActivityResult.
 */
package taxi.tap30.passenger.feature.tip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import clicks.setSafeOnClickListener
import app.passenger.ride.Navigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.state.Loading
import app.state.Fail
import app.state.Resource
import app.state.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.ui.binding3.ScreenEndRideTipBinding
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.feature.credit.bankresult.BankResultActivity
import taxi.tapsi.passengers.R
import app.ride.tip.TipInputController
import app.ride.tip.TipStatusViewModel
import app.ride.tip.TipViewModel
import app.ui.input.gone
import app.ui.input.visible
import app.util2.makeLongToast
import app.util2.toLocaleDigits

internal class EndRideTipScreen : BaseFragment() {
    /**
     * Stays null until onViewCreated builds it, so later calls go through safe calls.
     */
    private var tipController: TipInputController? = null

    private val viewBinding by viewBound { view -> ScreenEndRideTipBinding.bind(view) }
    /**
     * Being lazy, the arguments are read on first use, after the fragment is attached; the
     * assertion throws if the activity did not supply the ride id.
     */
    private val rideId : RideId by lazy {
        RideId(requireArguments().getString(EndRideTipActivity.EndRideTipRideIdKey)!!)
    }
    /**
     * This model is scoped to the host activity while the next one belongs to this fragment; both
     * take the same ride id.
     */
    private val tipViewModel : TipViewModel by sharedViewModel { parametersOf(rideId) }
    private val tippingViewModel: TipStatusViewModel by viewModel { parametersOf(rideId) }


    override val applyTopMargin: Boolean = true

    /**
     * onActivityResult compares against this code to recognise the return from BankResultActivity.
     */
    private val requestCodeBankResult = 11

    private val navigator: Navigator by inject()

    override val layoutId: Int = R.layout.screen_end_ride_tip

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireActivity().applicationContext
        with(viewBinding) {
            tipController = TipInputController(
                context,
                null,
                tipCreditErrorText = tipCreditErrorText,
                tipCreditInCreaseAmount = tipCreditInCreaseAmount,
                desiredTipLayout = desiredTipLayout,
                editTextCurrency = editTextCurrency,
                tipTextinputlayout = tipTextinputlayout,
                tipEdittext = tipEdittext,
                resources = resources,
                tipStatusViewModel = tippingViewModel,
                tipViewModel = tipViewModel,
                tipSubmit = tipSubmit,
                payWithCredit = false
            ) { redirectTransaction, tip ->
                if (redirectTransaction != null) {
                    // A non-null redirect means the payment must finish on the bank page, so the
                    // activity stays open until that result comes back.
                    openBankResult(redirectTransaction.url, redirectTransaction.token)
                    // Kept so the success toast in onActivityResult can show the amount; when it
                    // is null the plain paid message is used.
                    pendingTipAmount = tip.amount
                } else {
                    // The toast appears only when the amount is known, but the activity finishes
                    // either way.
                    tip.amount?.let {
                        this@EndRideTipScreen.context?.applicationContext?.getString(R.string.end_ride_tip_paid_format, it.toInt())?.also { message ->
                            message.makeLongToast(requireContext())
                        }
                    }
                    finishActivity()
                }
            }.also { it.onViewCreated(viewLifecycleOwner) }



            subscribe(tipViewModel) {
                showTipCredit(it.credit)
                // Only a successful load with PENDING or PAID status acts here. Other states just
                // refresh the credit display.
                if (it.tippingInfo is Success && it.tippingInfo.data?.tip?.status == TipStatus.PENDING) {
                    tipController?.updateTipData(it.tippingInfo.data!!)
                } else if (it.tippingInfo is Success && it.tippingInfo.data?.tip?.status == TipStatus.PAID) {
                    this@EndRideTipScreen.context?.applicationContext?.run {
                        it.tippingInfo.data?.tip?.amount?.let { amount -> getString(R.string.end_ride_tip_paid_format, amount.toInt()) }
                            ?.also { message -> message.makeLongToast(requireContext()) }
                    }
                    finishActivity()
                }
            }

            cancelTip.setSafeOnClickListener {
                tippingViewModel.cancelTip()
            }


            tippingViewModel.cancelTipSingleLiveEvent
                .observe(viewLifecycleOwner) {
                    // Loading is treated as in progress, so the button shows loading until
                    // Success or Fail arrives.
                    if (it is Success) {
                        viewBinding.cancelTip.showLoading(false)
                        finishActivity()
                    } else if (it is Loading) {
                        viewBinding.cancelTip.showLoading(true)
                    } else if (it is Fail) {
                        viewBinding.cancelTip.showLoading(false)
                        // On failure the screen stays open so the user can try cancelling again; a
                        // toast appears only if the failure carries a title.
                        this@EndRideTipScreen.context?.let { context -> it.title?.let { title -> title.makeLongToast(context) } }
                    }
                }

        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs when returning from the bank page, so a tip paid there is seen as PAID
        // and closes the screen.
        tipViewModel.requestEndRideTipStatusUpdate()
    }

    private fun openBankResult(bankUrl: String?, bankToken: String?) {
        bankUrl?.run {
            // For a bank URL "pay" and token "abc", this builds "pay?token=abc". A null URL
            // launches nothing.
            val newUrl = "$this?token=$bankToken"
            Intent(activity, BankResultActivity::class.java)
                .putExtra(BankResultActivity.EXTRA_TOKEN, newUrl)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .also { intent ->
                    startActivityForResult(intent, requestCodeBankResult)
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // With null data nothing is shown, whatever the request code.
        data?.run {
            if (requestCode == requestCodeBankResult)
                if (resultCode == Activity.RESULT_OK) {
                    // Success needs both the update flag and an action equal to the bank_verified
                    // string; anything else shows the payment-failed toast.
                    if (getBooleanExtra("extra_should_update", false) && action == getString(R.string.bank_verified)) {
                        val successMessage = pendingTipAmount?.let { context?.applicationContext?.getString(R.string.end_ride_tip_paid_format, it.toInt()) }
                                ?: context?.applicationContext?.getString(R.string.end_ride_tip_paid)
                        successMessage?.run {
                            makeLongToast(requireContext())
                        }
                        finishActivity()
                    } else {
                        context?.applicationContext?.getString(R.string.tip_payment_failed)?.also {
                            it.makeLongToast(requireContext())
                        }
                    }
                } else {
                    context?.applicationContext?.getString(R.string.tip_payment_failed)?.also {
                        it.makeLongToast(requireContext())
                    }
                }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Fail leaves the progress bar and text as they were.
     */
    private fun showTipCredit(it: Resource<CreditInfo>) {
        if (it is Success) {
            viewBinding.apply {
                tipCreditProgressBar.gone()
                tipCreditText.apply {
                    visible()
                    text = it.data.amount.toLocaleDigits(true)
                }

            }
        } else if (it is Loading) {
            viewBinding.apply {
                tipCreditProgressBar.visible()
                tipCreditText.gone()
            }
        }
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    private fun finishActivity() {
        requireActivity().finish()
    }

    /**
     * Set by the controller callback before the bank page opens, then read when the bank result
     * arrives.
     */
    private var pendingTipAmount : Number? = null


}
