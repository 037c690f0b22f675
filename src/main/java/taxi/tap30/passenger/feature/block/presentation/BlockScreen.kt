/*
 * Drives a blocked-passenger screen from two view model streams. The block-status stream shows or
 * hides a loading indicator and the two action buttons, sets the hint text, and sends the user
 * home once they are no longer blocked. The payment stream opens the returned redirect link
 * through the screen navigator. The increase-credit button logs an event and asks the view model
 * for payment data. When the bank flow returns with an update flag, the screen shows loading again
 * and has the view model re-check the status.
 */
package taxi.tap30.passenger.feature.block.presentation

import analytics2.log
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import block.module.BlockInfo
import blockmodule.callCenterBlockEvent
import blockmodule.increaseAmountBlockEvent
import block.presentation.BlockViewModel
import clicks.setSafeOnClickListener
import navigation.ScreenNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.passenger.ride.Navigator2
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.block.BlockAction
import taxi.tap30.passenger.feature.splash.R
import taxi.tap30.passenger.feature.splash.databinding.BlockScreenBinding
import app.util2.PhoneCallUtils
import app.ui.input.gone
import app.ui.input.visible

class BlockScreen : BaseFragment() {

    private val blockViewModel: BlockViewModel by viewModel()

    private val blockNavigator: ScreenNavigator by inject()

    private val homeNavigator: Navigator2 by inject()

    /**
     * Only results carrying this request code are handled in onActivityResult; any other result is
     * ignored.
     */
    private val bankRequestCode = 11

    override val layoutId: Int = R.layout.block_screen

    private val viewBinding: BlockScreenBinding by viewBound(BlockScreenBinding::bind)

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // A null result intent is skipped entirely, so the loading indicator keeps whatever
        // visibility it had, even on RESULT_OK.
        data?.let {
            if (requestCode == bankRequestCode && resultCode == Activity.RESULT_OK) {
                // A missing extra defaults to false, so only an explicit true triggers a refresh;
                // otherwise the spinner is just hidden.
                if (it.getBooleanExtra("extra_should_update", false)) {
                    viewBinding.blockStatusLoading.visible()
                    blockViewModel.returnFromBank()
                } else {
                    viewBinding.blockStatusLoading.gone()
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.blockIncreaseCreditButton.setSafeOnClickListener {
            log(increaseAmountBlockEvent)
            blockViewModel.increaseCreditClicked()
        }
        viewBinding.blockCallCenterButton.setSafeOnClickListener {
            log(callCenterBlockEvent)
            // The number is read from the latest view model state at tap time rather than
            // observed, so it reflects whatever has loaded by then.
            PhoneCallUtils.makePhoneCall(requireContext(), blockViewModel.currentState.callCenterPhoneNumber.data.toString())
        }

        blockViewModel.paymentData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is Loading -> {
                    viewBinding.blockIncreaseCreditButton.showLoading(true)
                }

                is Success -> {
                    // The button's loading state is cleared only after the navigator has been
                    // handed the redirect link.
                    blockNavigator.navigate(this, requireActivity(), state.data.redirectLink)

                    viewBinding.blockIncreaseCreditButton.showLoading(false)
                }

                is Fail -> {
                    viewBinding.blockIncreaseCreditButton.showLoading(false)
                    // A failure without a title falls back to the generic unknown-error text.
                    showError(state.title ?: getString(R.string.unknown_error))
                }

                IdleState -> {}
            }
        }

        // Re-renders the block status on each emitted state; Loading hides both buttons until a
        // result arrives.
        subscribeOnView(blockViewModel) { state ->
            when (state.blockInfo) {
                is Loading -> {
                    viewBinding.blockStatusLoading.visible()
                    viewBinding.blockIncreaseCreditButton.gone()
                    viewBinding.blockCallCenterButton.gone()
                }

                is Success -> {
                    viewBinding.blockStatusLoading.gone()
                    // Navigating home does not end this branch, so the buttons and hint are still
                    // updated afterwards.
                    if (!state.blockInfo.data.isBlocked) {
                        navigateToHome()
                    }

                    // The increase-credit button follows the server flag, while the call-center
                    // button is always shown on success.
                    viewBinding.blockIncreaseCreditButton.isVisible =
                        state.blockInfo.data.increaseAmountButtonEnable

                    viewBinding.blockCallCenterButton.visible()

                    updateHintText(state.blockInfo.data)
                }

                is Fail -> {
                    viewBinding.blockStatusLoading.gone()
                    // On failure both buttons are shown regardless of the server flag, leaving the
                    // user a way to act.
                    viewBinding.blockIncreaseCreditButton.visible()
                    viewBinding.blockCallCenterButton.visible()
                    showError(state.blockInfo.title ?: getString(R.string.unknown_error))
                }

                IdleState -> {}
            }
        }
    }

    private fun navigateToHome() {
        homeNavigator.navigateToHomePage(requireActivity())
    }

    private fun updateHintText(blockInfo: BlockInfo?) {
        // A server-provided hint wins. Otherwise the PAYMENT action selects block_description, and
        // any other action or a null blockInfo selects block_description_default. For example, a
        // null hint with action PAYMENT shows block_description.
        val hint = blockInfo?.hint ?: if (blockInfo?.blockAction == BlockAction.PAYMENT) {
            resources.getString(R.string.block_description)
        } else {
            resources.getString(R.string.block_description_default)
        }
        viewBinding.blockHintText.setText(hint)
    }
}
