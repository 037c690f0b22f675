/*
 * A bottom sheet dialog where the user types a voucher code and submits it. On submit it logs an
 * event, trims the code and rejects blank input with a toast; otherwise it asks the reward view
 * model to redeem it. The view model's redeeming state then drives the button's spinner. Success
 * shows the returned message and closes the dialog, and an error shows a toast.
 */
package taxi.tap30.passenger.feature.voucher

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.adventure.VoucherError
import app.state.ErrorState
import app.state.LoadingState
import app.state.ResultSuccess
import analytics2.log
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import promotion.reward.RewardViewModel
import events.PreviewEvents
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import app.ui.binding3.VoucherDialogBinding
import taxi.tap30.passenger.domain.entity.RewardCode
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R
import clicks.setSafeOnClickListener
import kotlin.properties.ReadOnlyProperty

class VoucherDialog :
    BaseBottomSheetDialogFragment(R.layout.voucher_dialog, R.style.BottomSheetDialogRounded) {

    private val viewBindingDelegate: ReadOnlyProperty<VoucherDialog, VoucherDialogBinding> =
        viewBound(VoucherDialogBinding::bind)

    private val viewBinding by viewBindingDelegate

    /**
     * Koin scopes this view model to the activity, so other fragments there that use
     * sharedViewModel get the same instance.
     */
    private val rewardViewModel by sharedViewModel<RewardViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableSubmit()
        setupSubmitClick()
        observeRedeemingReward()
    }


    private fun enableSubmit() {
        viewBinding.voucherDialogSubmit.isEnable(true)
    }

    private fun setupSubmitClick() {
        viewBinding.voucherDialogSubmit.setSafeOnClickListener {
            log(PreviewEvents.getTorvaVexVoucherConfirm())
            // Null text becomes empty before trimming, so input such as "  abc " is sent as "abc"
            // and input of only spaces counts as blank.
            val code = (viewBinding.voucherDialogCodeEditText.text?.toString() ?: "").trim()
            if (code.isBlank()) {
                showVoucherError(getString(R.string.text_can_not_be_empty))
                return@setSafeOnClickListener
            }
            rewardViewModel.redeem(RewardCode(code))
        }
    }

    private fun observeRedeemingReward() {
        // Tied to the view lifecycle so updates stop once the dialog's view is destroyed.
        rewardViewModel.redeemingReward.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingState -> {
                    viewBinding.voucherDialogSubmit.showLoading(true)
                }
                is ResultSuccess -> {
                    viewBinding.voucherDialogSubmit.showLoading(false)
                    showSuccessAndDismiss(it.result.successMessage)
                }
                is ErrorState -> {
                    viewBinding.voucherDialogSubmit.showLoading(false)
                    (it.throwable as? VoucherError)?.let {
                        showVoucherError(it.message)
                    }
                }
                // A null state leaves the button unchanged.
                null -> Unit
            }
        }
    }

    private fun showSuccessAndDismiss(message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        dismiss()
    }

    private fun showVoucherError(errorMessage: String?) {
        Toast.makeText(
            context,
            errorMessage ?: getString(R.string.errorparser_internetconnectionerror),
            Toast.LENGTH_SHORT
        ).show()
    }
}
