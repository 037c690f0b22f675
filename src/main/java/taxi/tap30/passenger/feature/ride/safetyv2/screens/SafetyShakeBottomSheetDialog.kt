/*
 * A bottom sheet that asks the user to confirm a safety alert. Cancel closes the sheet, and submit
 * navigates to the safety confirmation screen without closing it. The sheet also observes the
 * safetyRequest of a view model and closes itself when that request succeeds or fails.
 */
package taxi.tap30.passenger.feature.ride.safetyv2.screens

import android.os.Bundle
import android.view.View
import navigation.safety.navigateToSafetyConfirmation
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.di.LayoutRes
import app.di.StyleRes
import app.safety2.SafetyDetailViewModel
import app.state.Loading
import app.state.Fail
import app.state.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.databinding.DialogSafetyShakeBinding

class SafetyShakeBottomSheetDialog : BaseBottomSheetDialogFragment(
    layoutResId = LayoutRes.dialog_safety_shake,
    themeResId = StyleRes.BottomSheetDialogRounded
) {
    private val viewBinding: DialogSafetyShakeBinding by viewBound(DialogSafetyShakeBinding::bind)
    /**
     * Koin's viewModel() ties this instance to the dialog fragment itself, so it is not the
     * activity-scoped instance obtained with sharedViewModel.
     */
    private val safetyViewModel: SafetyDetailViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.dialogSafetyShakeCancelBtn.setOnClickListener {
            onCancelClicked(it)
        }
        viewBinding.dialogSafetyShakeSubmitBtn.setOnClickListener {
            onSubmitClicked(it)
        }
        // Success closes the sheet. Fail closes it too, showing its title only when one is
        // present. Loading and any other state leave the sheet open.
        safetyViewModel.observe(viewLifecycleOwner) { state: SafetyDetailViewModel.SafetyDetailViewState ->
            when (state.safetyRequest) {
                // Loading is matched as a value, with no is check, while Success and Fail are
                // matched by type.
                Loading -> Unit
                is Success -> dismiss()
                is Fail -> {
                    (state.safetyRequest as Fail).title?.let { title: String ->
                        showError(title)
                    }
                    // The error is shown before the sheet is dismissed. A Fail with a null title
                    // closes the sheet without any message.
                    dismiss()
                }
                else -> Unit
            }
        }
    }

    private fun onCancelClicked(it: View) {
        // Cancel closes the sheet without touching the view model.
        dismiss()
    }

    private fun onSubmitClicked(it: View) {
        // The sheet stays open after this call, so it closes only on cancel or on a Success or
        // Fail state.
        navigateToSafetyConfirmation()
    }
}
