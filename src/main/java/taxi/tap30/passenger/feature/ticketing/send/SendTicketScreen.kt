/*
 * Lets the user write a ticket for the question, and optionally the ride, passed in the navigation
 * arguments, then send it through the view model. Typing turns the send button on or off depending
 * on whether the text is blank, and a click builds a NewTicket from the arguments and the typed
 * text. The view model's sendingTicketState then drives the screen: Loading shows the progress
 * layout, Success hides it and navigates to the ticket messages screen, and Fail hides it and
 * shows a top error snack bar. A keyboard listener scrolls the form to the bottom whenever the
 * keyboard opens. That listener and the button are released in dispose.
 */
package taxi.tap30.passenger.feature.ticketing.send

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Success
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import app.ui.binding3.ScreenSendticketBinding
import taxi.tap30.passenger.domain.entity.NewTicket
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passengers.R
import ticketing.SendTicketScreenArgs
import ticketing.SendTicketViewModel
import ticketing.TicketNavigation
import clicks.setSafeOnClickListener
import ui.snap.KeyboardListener

class SendTicketScreen : BaseFragment() {

    private val viewBinding by viewBound { ScreenSendticketBinding.bind(it) }

    /**
     * Holds the snack bar currently on screen, so that showError and onDestroyView can dismiss it
     * before replacing it or leaving the screen.
     */
    private var errorSnackBar: TopErrorSnackBar? = null
    private val keyboardListener = KeyboardListener()

    private val navArgsLazy by navArgs<SendTicketScreenArgs>()
    private val navArgs: SendTicketScreenArgs
        get() = navArgsLazy

    private val viewModelLazy: Lazy<SendTicketViewModel> = viewModel()
    private val viewModel: SendTicketViewModel
        get() = viewModelLazy.value

    private val binding: ScreenSendticketBinding
        get() = viewBinding

    /**
     * Hides the keyboard and dismisses any open snack bar when the view goes away, so neither
     * stays on screen after the form is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
        errorSnackBar?.dismiss()
    }

    /**
     * Releases the send button and the keyboard listener before handing off to the base class's
     * own disposal.
     */
    override fun dispose() {
        binding.smartbuttonSendticket.dispose()
        keyboardListener.dispose()
        super.dispose()
    }

    override val layoutId: Int = R.layout.screen_sendticket

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.smartbuttonSendticket.setSafeOnClickListener { submitTicket() }
        binding.edtittextSendticket.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {}

                // Reads the field itself rather than s. Blank text counts as empty, so "   " keeps
                // the button disabled and "a" enables it in Primary mode.
                override fun afterTextChanged(s: Editable?) {
                    if (binding.edtittextSendticket.text.toString().isNotBlank()) {
                        with(binding.smartbuttonSendticket) {
                            enableMode(SmartButton.Mode.Primary)
                        }
                    } else {
                        binding.smartbuttonSendticket.disableMode()
                    }
                }
            },
        )

        binding.textviewSendticketTitle.text = navArgs.title

        // The date is optional. When it is null, the date line is hidden rather than left as an
        // empty or half-filled format string.
        if (navArgs.date != null) {
            binding.textviewSendticketDate.text =
                binding.textviewSendticketDate
                    .context
                    .getString(R.string.sendticket_date, navArgs.date)
        } else {
            binding.textviewSendticketDate.visibility = View.GONE
        }

        binding.fancytoolbarSendticket.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // The view's context must be an Activity; any other context makes this cast throw.
        keyboardListener.listenToKeyBoard(
            targetView = binding.scrollviewSendticket,
            activity = view.context as Activity,
            listener =
            object : KeyboardListener.Listener {
                override fun isKeyBoardOpen(isOpen: Boolean) {
                    if (isOpen) {
                        // Posting delays the scroll to a later pass of the UI thread, after the
                        // current layout work, rather than scrolling at once inside the callback.
                        binding.scrollviewSendticket.post {
                            scrollToBottom(binding)
                        }
                    }
                }
            },
        )

        viewModel.observe(this) { state ->
            when (state.sendingTicketState) {
                is Success -> {
                    hideLoading()
                    navigateToTicketMessages()
                }

                is Fail -> {
                    hideLoading()
                    // When the failure has no title, the generic unknown server error string is
                    // shown instead.
                    showError(state.sendingTicketState.title ?: getString(R.string.error_parser_server_unknown_error))
                }

                // Loading marks a request in progress; the loader stays visible until Success
                // or Fail arrives.
                Loading -> showLoading()
                // Idle changes nothing, so the progress layout keeps its current visibility.
                IdleState -> {}
            }
        }

        setupEditTextTouch()
    }

    private fun scrollToBottom(binding: ScreenSendticketBinding) {
        binding.scrollviewSendticket.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * The description is sent exactly as typed, without trimming, so "  hi " keeps its spaces.
     */
    private fun submitTicket() {
        viewModel.createTicket(
            newTicket =
            NewTicket(
                questionId = navArgs.questionId,
                rideId = navArgs.rideId,
                description = binding.edtittextSendticket.text.toString(),
            ),
        )
    }

    // While the edit text has focus, keep the parent scroll view from stealing its touch events.
    private fun setupEditTextTouch() {
        binding.edtittextSendticket.setOnTouchListener(
            object : View.OnTouchListener {
                override fun onTouch(
                    v: View,
                    event: MotionEvent,
                ): Boolean {
                    // Only a focused field blocks interception. A scroll action, such as a mouse
                    // wheel, lets the parent intercept again and consumes the event. Returning
                    // false otherwise leaves normal editing touches, such as placing the cursor,
                    // to the field.
                    if (binding.edtittextSendticket.hasFocus()) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        when (event.action and MotionEvent.ACTION_MASK) {
                            MotionEvent.ACTION_SCROLL -> {
                                v.parent.requestDisallowInterceptTouchEvent(false)
                                return true
                            }
                        }
                    }
                    return false
                }
            },
        )
    }

    private fun hideLoading() {
        binding.layoutProgress.visibility = View.GONE
    }

    private fun showLoading() {
        binding.layoutProgress.visibility = View.VISIBLE
    }

    /**
     * Any earlier snack bar is dismissed first, so at most one error is shown at a time.
     */
    override fun showError(errorMessage: String) {
        errorSnackBar?.dismiss()
        errorSnackBar =
            TopErrorSnackBar
                .make(
                    view = binding.layoutSendticketRoot,
                    message = errorMessage,
                    rtlLayout = false,
                )
        errorSnackBar?.show()
    }

    /**
     * Uses the destination from TicketNavigation.openTicketMessagesScreenPopAll. It runs only
     * after the view model reports Success.
     */
    private fun navigateToTicketMessages() {
        findNavController().navigate(TicketNavigation.openTicketMessagesScreenPopAll())
    }
}
