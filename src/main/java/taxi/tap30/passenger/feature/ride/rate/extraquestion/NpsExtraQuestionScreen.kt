/*
 * Bottom sheet that collects a free-text answer, sends it through the shared RateViewModel and
 * reacts to that model's rating result. onViewCreated wires the views first and then observes
 * rateRideCompletedSingleEvent. A submit click calls submitRateRequested, and the states that come
 * back drive the button's loading indicator, closing the sheet or an error toast.
 */
package taxi.tap30.passenger.feature.ride.rate.extraquestion

import android.os.Bundle
import android.view.View
import app.di.LayoutRes
import app.di.StringResources
import app.state.Loading
import app.util2.makeShortToast
import clicks.setSafeOnClickListener
import input.SubmitButtonTextWatcher
import androidx.navigation.fragment.NavHostFragment
import ride.rate.RateViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.databinding.ScreenNpsExtraQuestionBinding
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class NpsExtraQuestionScreen : BaseBottomSheetDialogFragment(LayoutRes.screen_nps_extra_question) {

    /**
     * Resolved on first use from the host's shared scope, so this sheet acts on the model shared
     * with its host rather than on a private copy; NONE skips locking because access comes from
     * the UI thread.
     */
    private val rateViewModel: RateViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel() }

    private val viewBinding by viewBound(ScreenNpsExtraQuestionBinding::bind)

    private fun navigateBack() {
        // Used by both the cancel button and the success path; popping the back stack dismisses
        // this sheet.
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun setupViews() {
        viewBinding.npsExtraQuestionCancelButton.setSafeOnClickListener { navigateBack() }

        // Starts disabled before any text exists; the watcher below is handed both the button and
        // the input.
        viewBinding.npsExtraQuestionSubmitButton.isEnabled = false
        viewBinding.npsExtraQuestionTextInput.addTextChangedListener(
            SubmitButtonTextWatcher(
                viewBinding.npsExtraQuestionSubmitButton,
                viewBinding.npsExtraQuestionTextInput
            )
        )

        viewBinding.npsExtraQuestionSubmitButton.setSafeOnClickListener {
            // A null Editable shows the can-not-be-empty toast instead of calling the model.
            if (viewBinding.npsExtraQuestionTextInput.text != null) {
                rateViewModel.submitRateRequested(
                    viewBinding.npsExtraQuestionTextInput.text.toString()
                )
            } else getString(StringResources.text_can_not_be_empty).makeShortToast(this.requireContext())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // Each event is handled once. Loading stays on only while the state is Loading, and
        // success closes the sheet.
        rateViewModel.rateRideCompletedSingleEvent.observe(this) {
            it?.let {
                viewBinding.npsExtraQuestionSubmitButton.showLoading(it is Loading)
                it.onLoad {
                    navigateBack()
                }
                // Falls back to the generic error string when the failure carries no message.
                it.onFailed { _, message ->
                    (message ?: getString(StringResources.error_happened)).makeShortToast(requireContext())
                }
            }
        }
    }
}
