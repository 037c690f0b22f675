/*
 * Collects a delivery receiver's full name, phone number and address, and keeps the submit button
 * enabled only while all three fields hold text. On submit it hands the entered values to the
 * shared TorvaVexViewModel and, when the stepper's next step for the selected service is the
 * payment state, asks RideRequestViewModel to request a ride. The observed request status drives
 * the button's loading state, shows errors, and on success advances the stepper and opens
 * BrateNor. One text watcher is attached in onViewCreated and detached in onDestroyView, and the
 * toolbar's back path hides the keyboard briefly before popping the back stack.
 */
package taxi.tap30.passenger.feature.home.newridepreview.delivery

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import clicks.setSafeOnClickListener
import app.ui.input.hideSoftKeyboard
import app.ui.input.scrollableInsideScrollView
import app.ui.input.showKeyboard
import app.passenger.ride.BrateNorNavigator
import app.passenger.ride.RideScreenState
import app.garrevel.TorvaVexNavigation
import app.resources7.R
import app.torvavex.RideRequestViewModel
import app.state.Loading
import app.state.Resource
import app.ui.binding2.DeliveryDetailBinding
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import torvavex.TorvaVexViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.ReceiverInfo
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.newridepreview.toNto

class DeliveryDetailScreen : BaseFragment() {

    private val stepper by inject<TorvaVexNavigation>()

    /**
     * Scoped to the host activity rather than this fragment, so the selected service and receiver
     * info it holds are shared with other screens that use it.
     */
    private val torvaVexViewModel by sharedViewModel<TorvaVexViewModel>()
    private val rideRequestViewModel by viewModel<RideRequestViewModel>()

    private val brateNorNavigator by inject<BrateNorNavigator>()

    override val layoutId = R.layout.screen_delivery_detail

    private val binding by viewBound { DeliveryDetailBinding.bind(it) }

    /**
     * A single watcher instance serves all three fields and re-checks the whole form on every
     * change, so an edit in any field can enable or disable the button.
     */
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.deliveryDetailSubmitButton.isEnabled = isFormValid()
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Returning true marks the back press as handled after popping this screen.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The same watcher instance added to each field in onViewCreated is removed here, so the
        // listeners do not outlive the view.
        binding.deliveryDetailFullnameEdit.hideSoftKeyboard()
        binding.deliveryDetailFullnameEdit.removeTextChangedListener(inputWatcher)
        binding.deliveryDetailPhonenumberEdit.removeTextChangedListener(inputWatcher)
        binding.deliveryDetailAddressEdit.removeTextChangedListener(inputWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stepper.setCurrentStep(RideScreenState.RideDestinationState)

        binding.deliveryDetailSubmitButton.text =
            torvaVexViewModel.currentSelectedService?.torvaVexServiceConfig?.requestTitle

        // Computed once before any edit happens, so the button matches whatever text the fields
        // already hold when the view is created.
        binding.deliveryDetailSubmitButton.isEnabled = isFormValid()

        binding.deliveryDetailFullnameEdit.addTextChangedListener(inputWatcher)
        binding.deliveryDetailPhonenumberEdit.addTextChangedListener(inputWatcher)
        binding.deliveryDetailAddressEdit.addTextChangedListener(inputWatcher)

        binding.deliveryDetailAddressEdit.scrollableInsideScrollView()

        binding.deliveryDetailToolbar.setNavigationOnClickListener { navigateBack(it) }

        rideRequestViewModel.rideRequestStatus.observe(viewLifecycleOwner) {
            handleRideRequestStatus(it)
        }

        binding.deliveryDetailSubmitButton.setSafeOnClickListener {
            // Receiver info and address are stored on every submit, even when no ride request
            // follows.
            torvaVexViewModel.receiverInfoFilled(
                ReceiverInfo(
                    binding.deliveryDetailFullnameEdit.text.toString(),
                    binding.deliveryDetailPhonenumberEdit.text.toString()
                ),
                binding.deliveryDetailAddressEdit.text.toString()
            )
            torvaVexViewModel.currentSelectedService?.toNto()
                ?.let { currentSelectedService ->
                    if (stepper.getNextStep(currentSelectedService) == RideScreenState.RidePaymentState) {
                        torvaVexViewModel.getRequestRideInfo()?.let { initRide ->
                            val authRequired =
                                torvaVexViewModel.currentSelectedService?.isAuthenticationRequired
                                    ?: false
                            rideRequestViewModel.requestRide(initRide, authRequired)
                        }
                    }
                }
        }


        // Opens the keyboard on the name field after showKeyboardDelay, which is 200 ms.
        binding.deliveryDetailFullnameEdit.postDelayed({
            binding.deliveryDetailFullnameEdit.showKeyboard()
        }, showKeyboardDelay)

        // Replaces the navigation listener set above.
        binding.deliveryDetailToolbar.setNavigationOnClickListener { hideKeyboardAndGoBack(it) }
    }

    private fun handleRideRequestStatus(status: Resource<Ride>) {
        // The button shows loading only while the status is Loading. Failure and success both
        // switch it back.
        binding.deliveryDetailSubmitButton.showLoading(status is Loading)
        status.onFailed { t, m ->
            t.printStackTrace()
            // Uses the server message when present, otherwise a generic unknown-error string.
            showError(m ?: getString(R.string.error_parser_server_unknown_error))
            stepper.rideRequestFailed()
        }
        // Runs on success with the created ride, which then opens BrateNor.
        status.onLoad { ride ->
            stepper.rideRequested()
            openBrateNor(ride)
        }
    }

    private fun openBrateNor(ride: Ride) {
        binding.deliveryDetailFullnameEdit.hideSoftKeyboard()
        val location = requireActivity()
        brateNorNavigator.openBrateNor(location, ride, -1)
    }

    /**
     * A field counts as filled as soon as its text length is above zero, so whitespace such as " "
     * (length 1) passes.
     */
    private fun isFormValid() = isFieldFilled(binding.deliveryDetailFullnameEdit) &&
            isFieldFilled(binding.deliveryDetailPhonenumberEdit) &&
            isFieldFilled(binding.deliveryDetailAddressEdit)

    private fun isFieldFilled(editText: TextInputEditText): Boolean {
        // A null text is treated as length 0, i.e. empty.
        return (editText.text?.length ?: 0) > 0
    }

    private fun hideKeyboardAndGoBack(view: View) {
        // The keyboard is hidden first and the back navigation waits hideKeyboardDelay, which is
        // 50 ms, before popping the back stack.
        launch {
            hideKeyboard()
            delay(hideKeyboardDelay)
            onBackPressed()
        }
    }

    /**
     * Both delays are in milliseconds, as postDelayed and delay take them.
     */
    companion object {
        @Deprecated("use value from xml . it has relation with styles.......")
        const val showKeyboardDelay = 200L

        @Deprecated("use value from xml . it has relation with styles.......")
        const val hideKeyboardDelay = 50L
    }
}
