/*
 * Shows a bottom sheet where the user names and saves a favorite, backed by either the sender or
 * the receiver view model depending on the navigation argument's bottomSheetType. Each branch
 * builds a Compose view around AddToFavorites, feeding it the chosen view model's title and add
 * state and sending title edits, submit, error acknowledgment and dismiss back to it. When the add
 * succeeds, the callback hides the keyboard, resets the view model's add state, shows a success
 * toast and closes the sheet.
 */
package taxi.tap30.passenger.feature.home.ride.request.origin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import favorite.preview.AddToFavorites
import keyboard.hideKeyboard
import app.home2.AddToFavoriteDialogArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.velleren.receivers.PeykReceiversViewModel
import app.velleren.receivers.PeykSenderViewModel
import app.resources7.StringResources
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import app.ui.theme.PassengerTheme
import app.compose.state

class AddToFavoriteDialog : BaseBottomSheetDialogFragment(0) {
    /**
     * Read in onCreateView; its bottomSheetType decides which view model and branch are used.
     */
    val args: AddToFavoriteDialogArgs by navArgs()

    /**
     * The Koin viewModel() delegate is lazy, so only the view model touched by the chosen branch
     * is created.
     */
    val senderViewModel: PeykSenderViewModel by viewModel()

    val receiverViewModel: PeykReceiversViewModel by viewModel()

    /**
     * Reached only from the onPeykFavoriteAdded callbacks; it routes the success title through
     * showError so it appears as a short toast, then closes the sheet.
     */
    fun onFavoriteSubmitted() {
        showError(requireContext().getString(StringResources.peyk_favorite_submission_success_title))
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        when (args.bottomSheetType) {
            is PeykBottomSheetType.Sender -> {
                // This ComposeView is the whole dialog body; it is built with the fragment's
                // context.
                ComposeView(requireContext()).apply {
                    setContent {
                        PassengerTheme {
                            // Delegating to state() lets the content recompose whenever the sender
                            // view model emits a new title or add state.
                            val senderSuggestionViewState by senderViewModel.state()
                            // On success the keyboard is hidden using this ComposeView, and the
                            // add state is reset before the dialog is dismissed.
                            AddToFavorites(
                                title = senderSuggestionViewState.title,
                                onTitleChanged = { senderViewModel.titleUpdated(it) },
                                addingLiveData = senderSuggestionViewState.addFavoriteState,
                                onSubmit = {
                                    senderViewModel.attemptToAddFavoriteUsingTitle()
                                },
                                onPeykFavoriteAdded = {
                                    hideKeyboard(requireContext(), this)
                                    senderViewModel.resetAddToFavoriteState()
                                    onFavoriteSubmitted()
                                },
                                onDismiss = { dismiss() },
                                onErrorShown = {
                                    senderViewModel.addFavoriteErrorShown()
                                },
                                modifier = Modifier,
                            )
                        }
                    }
                }
            }

            is PeykBottomSheetType.Receiver -> {
                // Same wiring as the sender branch but with the receiver view model, so any change
                // must be made in both branches.
                ComposeView(requireContext()).apply {
                    setContent {
                        PassengerTheme {
                            val receiverSuggestionViewState by receiverViewModel.state()
                            AddToFavorites(
                                title = receiverSuggestionViewState.title,
                                onTitleChanged = { receiverViewModel.titleUpdated(it) },
                                addingLiveData = receiverSuggestionViewState.addFavoriteState,
                                onSubmit = {
                                    receiverViewModel.attemptToAddFavoriteUsingTitle()
                                },
                                onPeykFavoriteAdded = {
                                    hideKeyboard(requireContext(), this)
                                    receiverViewModel.resetAddToFavoriteState()
                                    onFavoriteSubmitted()
                                },
                                onDismiss = { dismiss() },
                                onErrorShown = {
                                    receiverViewModel.addFavoriteErrorShown()
                                },
                                modifier = Modifier,
                            )
                        }
                    }
                }
            }

        }

    /**
     * requireActivity throws if the fragment is no longer attached, so this should only run while
     * the sheet is shown.
     */
    override fun showError(error: String) {
        Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show()
    }
}
