/*
 * A bottom sheet with two actions: share a text through the system chooser, or move on to the
 * safety confirmation screen. The share row and its divider are shown only while the state view
 * model's quateVikText is Success. The sheet closes itself once safetyViewModel's safetyRequest
 * turns Success or Fail. On Fail it first shows that failure's title, when there is one.
 */
package taxi.tap30.passenger.feature.ride.safetyv2.screens

import analytics2.log
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.di.LayoutRes
import app.di.QuateVikViewModel
import app.di.StringResources
import app.di.StyleRes
import app.safety2.SafetyDetailViewModel
import safety.SafetyEvents
import app.safety2.SafetyScreenViewModel
import app.state.Loading
import app.state.Fail
import app.state.Success
import navigation.safety.SafetyWithShareBottomSheetDialogArgs
import navigation.safety.navigateToSafetyConfirmation
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.databinding.DialogSafetyWithShareBinding
import app.ui.input.gone
import app.ui.input.visible

class SafetyWithShareBottomSheetDialog : BaseBottomSheetDialogFragment(
    LayoutRes.dialog_safety_with_share,
    StyleRes.BottomSheetDialogRounded
) {
    private val viewBinding by viewBound(DialogSafetyWithShareBinding::bind)

    private val safetyViewModel: SafetyDetailViewModel by viewModel()
    private val shareViewModel: SafetyScreenViewModel by viewModel()
    private val stateViewModel: QuateVikViewModel by viewModel()

    private val navArgs by navArgs<SafetyWithShareBottomSheetDialogArgs>()

    /**
     * Both views are toggled together on every emitted state, so any non-Success value, including
     * a later one, hides the share option again.
     */
    private fun observeShareVisibility() {
        stateViewModel.observe(viewLifecycleOwner, { state ->
            if (state.quateVikText is Success) {
                viewBinding.safetyWithShareShareLayout.root.visible()
                viewBinding.safetyWithShareDivider.visible()
            } else {
                viewBinding.safetyWithShareShareLayout.root.gone()
                viewBinding.safetyWithShareDivider.gone()
            }
        })
    }

    private fun observeViewModels() {
        shareViewModel.observe(viewLifecycleOwner) {}

        shareViewModel.status.observe(viewLifecycleOwner) { state ->

        }

        safetyViewModel.observe(viewLifecycleOwner) {
            // The initial Loading is skipped so the sheet isn't dismissed before any safety
            // request has run.
            if (it.safetyRequest != Loading) {
                when {
                    it.safetyRequest is Success -> {
                        dismiss()
                    }
                    it.safetyRequest is Fail -> {
                        // A null title skips the error message, but the sheet is still dismissed.
                        it.safetyRequest.title?.let { errorMessage ->
                            showError(errorMessage)
                        }
                        dismiss()
                    }
                }
            }
        }

        stateViewModel.observe(viewLifecycleOwner) {}
    }

    private fun setupClickListeners() {
        with(viewBinding) {
            safetyWithShareShareLayout.root.setOnClickListener {
                log(SafetyEvents.safetyQuateVikRight)
                dismiss()
                // The text is read from the current state at click time. The row is visible only
                // while quateVikText is Success, so the click normally reaches shareText with that
                // value.
                stateViewModel.currentState.quateVikText.onLoad(::shareText)
            }
            safetyWithShareSafetyLayout.root.setOnClickListener {
                // Reading navArgs throws when the dialog was opened without arguments. The catch
                // then logs the danger event, so navigation below still happens.
                try {
                    val fromWhere = navArgs.fromWhere
                    // Entry points after the ride log a security-call event instead of a danger event
                    if (fromWhere == "origin" || fromWhere == "rate") {
                        log(SafetyEvents.safetyAfterRideCallSecurity)
                    } else {
                        log(SafetyEvents.safetyDangerRight)
                    }
                } catch (e: Exception) {
                    log(SafetyEvents.safetyDangerRight)
                }
                // Navigation runs after either event is logged, and this sheet is not dismissed
                // here.
                navigateToSafetyConfirmation()
            }
        }
    }

    /**
     * Wraps a plain-text ACTION_SEND intent in a chooser titled with the send string, so the user
     * picks the target app.
     */
    private fun shareText(text: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(sharingIntent, getString(StringResources.send)));
    }

    /**
     * Observers are registered here rather than earlier because they are bound to
     * viewLifecycleOwner, which exists only once the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeShareVisibility()
        setupClickListeners()
        observeViewModels()
    }
}
