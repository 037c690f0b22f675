/*
 * Shows a bottom sheet whose title, description and hint come from navigation arguments, and lets
 * the user type free text for a ride request. The submit button stays disabled until the trimmed
 * text reaches two characters. The hint moves between the input and its layout depending on
 * whether anything is typed. On submit the sheet dismisses and sets a result carrying a
 * RequestOption with the description and a null type.
 */
package taxi.tap30.passenger.feature.home.torvavex.requestoptions

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.navArgs
import app.ixdadex.TorvaVexRequestDescriptionDialogArgs
import app.resources7.LayoutIds
import app.resources7.RequestOption
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.datastore.TorvaVexRequestDescription
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding2.RequestDescriptionBinding

class TorvaVexRequestDescriptionDialog
    : BaseBottomSheetDialogFragment(LayoutIds.ride_preview_request_description) {

    val args by navArgs<TorvaVexRequestDescriptionDialogArgs>()
    // This is read from the navigation args on first use, which happens in onViewCreated.
    val requestDescription: TorvaVexRequestDescription by lazy { args.requestDescription }
    val viewBinding by viewBound { RequestDescriptionBinding.bind(it) }

    // This is null when the input is empty or only whitespace; for example "  ab " yields "ab".
    val descriptionText
        get() = viewBinding.requestDescriptionTextInput.text?.toString()
            ?.trim()
            ?.takeIf { it.isNotBlank() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.requestDescriptionTitleText.setText(requestDescription.title)
        viewBinding.requestDescriptionDescription.setText(requestDescription.description)
        viewBinding.requestDescriptionTextInput.setHint(requestDescription.hint)
        viewBinding.requestDescriptionSubmitButton.text = args.requestButtonTitle
        // This runs once before the watcher is added, so the button and hints match the starting
        // text.
        updateSubmitState()

        viewBinding.requestDescriptionTextInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        viewBinding.requestDescriptionSubmitButton.setOnClickListener {
            dismiss()
            setResult(
                CancelResult,
                RequestOptionsResult(
                    option = RequestOption(
                        description = descriptionText,
                        type = null
                    )
                )
            )
        }
    }

    fun updateSubmitState() {
        // The check uses the trimmed length, so " a " (length 1) keeps the button disabled while
        // "ab" enables it.
        viewBinding.requestDescriptionSubmitButton.isEnabled =
            (descriptionText?.length ?: 0) >= 2
        // The two hints are complementary: with text present the layout holds the hint and the
        // input has none, and when the input is empty the input holds it. Raw length is used here,
        // so spaces alone count as text.
        viewBinding.requestDescriptionInputLayout.hint =
            if ((viewBinding.requestDescriptionTextInput.text?.length ?: 0) > 0) {
                requestDescription.hint
            } else {
                null
            }
        viewBinding.requestDescriptionTextInput.hint =
            if ((viewBinding.requestDescriptionTextInput.text?.length ?: 0) == 0) {
                requestDescription.hint
            } else {
                null
            }

    }

    companion object {
        object CancelResult
        data class RequestOptionsResult(val option: RequestOption)
    }
}
