/*
 * Hosts a Compose confirmation-code page for a phone number and countdown taken from navigation
 * arguments. The composed content starts the shared ConfirmationViewModel's timer, renders the
 * page from its state, and sends page callbacks to that view model or to navigation. A toast
 * reports a successful call-based resend. Once the state shows an accepted code, the confirmation
 * is cleared and navigation continues, chosen by whether the user is already registered.
 */
package taxi.tap30.passenger.feature.auth.ui

import analytics3.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.LaunchOnce
import app.compose.state
import app.snackbar.LocalToast
import app.state.Success
import app.ui.theme.PassengerTheme
import app.util2.KeyboardUtils
import auth.ConfirmationViewModel
import auth.LoggedInViewModel
import auth.ui.ConfirmationCodeDirections
import auth.ui.ConfirmationCodePage
import auth.ui.ConfirmationCodeScreenArgs
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import phone.PhoneNumber
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.usecase.AuthNavigationDestination
import taxi.tap30.passenger.domain.entity.OTPOption
import taxi.tap30.passenger.domain.entity.TacInfo
import taxi.tap30.passenger.domain.entity.UserTacInfo

class ConfirmationCodeScreen : BaseFragment() {

    override val applyTopMargin: Boolean
        get() = true

    val navArgs: ConfirmationCodeScreenArgs by navArgs()

    /**
     * No layout resource is used, because onCreateView builds the view in code.
     */
    override val layoutId: Int
        get() = 0

    /**
     * Built lazily because navigation arguments can only be read once the fragment has them.
     */
    private val phoneNumber: PhoneNumber by lazy { PhoneNumber(navArgs.phoneNumber) }

    val countdown: Int by lazy { navArgs.countdown }

    /**
     * Obtained through Koin's shared view model, so the state is shared with other fragments of
     * the host activity. The lazy value uses no locking and is expected to be read on the main
     * thread.
     */
    val confirmationViewModel: ConfirmationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<ConfirmationViewModel>()
    }

    val resendViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<LoggedInViewModel>()
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached from the window.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            LaunchOnce { confirmationViewModel.startTimer(countdown) }
            // Reading the state here recomposes this content each time the view model publishes a
            // new state.
            val state = confirmationViewModel.state().value
            PassengerTheme {
                ConfirmationCodePage(
                    phoneNumber = phoneNumber.value,
                    viewState = state,
                    onEditPhoneNumber = {
                        confirmationViewModel.clearConfirmation()
                        findNavController().popBackStack()
                    },
                    onResendClicked = { otp ->
                        when (otp) {
                            // An SMS resend goes straight to the view model, while a call resend
                            // first opens a bottom sheet and other options do nothing.
                            OTPOption.SMS -> {
                                confirmationViewModel.resendVerificationCode(otp)
                            }
                            OTPOption.RoboCall -> {
                                findNavController()
                                    .navigate(ConfirmationCodeDirections.actionConfirmationCodeCallBottomSheet())
                            }
                            else -> {}
                        }
                    },
                    sendConfirmationCode = {
                        confirmationViewModel.sendConfirmationCode(it)
                    }
                )
                val toast = LocalToast.current
                // Keyed on resendState, so this effect reruns on each change. It shows the toast
                // only when the last chosen method was a call and the resend succeeded.
                LaunchedEffect(state.resendState) {
                    if (state.lastSelectedOTPMethod == OTPOption.RoboCall &&
                        state.resendState is Success
                    ) {
                        toast.success(view.context.getString(R.string.select_otp_call)) {}
                    }
                }
                LaunchOnce {
                    confirmationViewModel.applyConfirmationData(phoneNumber, countdown)
                }
            }
            // The code was accepted: leave this screen
            if (state.confirmationCodeState is Success) {
                // This check runs in the composable body and reruns on every recomposition that
                // still sees Success. The confirmation is cleared before navigating.
                confirmationViewModel.clearConfirmation()
                state.confirmationCodeState.data.let {
                    navigateAfterConfirmation(it.user.registered, it.tacInfo)
                }
            }
        }
        return view
    }

    /**
     * Hides the keyboard before leaving. A registered user goes to the signed-up destination, and
     * the LoggedInViewModel's destination is then set to SPLASH. Anyone else goes to signup with
     * the terms URL, or null when tacInfo is null.
     */
    fun navigateAfterConfirmation(registered: Boolean, tacInfo: TacInfo?) {
        KeyboardUtils.hideKeyboard(requireActivity())
        if (registered) {
            findNavController().navigate(R.id.confirm_code_signed_up)
            resendViewModel.setDestination(AuthNavigationDestination.SPLASH)
        } else {
            findNavController().navigate(
                ConfirmationCodeDirections.actionConfirmationCodeViewToSignupView(
                    tacInfo?.url
                )
            )
        }
    }
}
