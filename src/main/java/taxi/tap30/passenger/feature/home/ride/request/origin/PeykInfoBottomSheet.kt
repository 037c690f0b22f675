/*
 * Shows a delivery contact form in a bottom sheet, for either the sender or one receiver, picked
 * by the navigation argument's sheet type. Each branch binds the shared PeykInformation form to
 * its own view model's state and update methods. Submit and add-favorite act only when the view
 * model returns true. Closing clears the favorite cache and tells the request-flow view model that
 * the sheet is gone. A contact-picker result is read back into the phone field of whichever role
 * is active.
 */
package taxi.tap30.passenger.feature.home.ride.request.origin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.compose.state
import app.home2.PeykInfoBottomSheetArgs
import peyknavigation.PeykInfoBottomSheetDirections
import app.velleren.receivers.PeykReceiversViewModel
import app.velleren.receivers.PeykSenderViewModel
import app.resources7.PeykRequestFlowViewModel
import app.ui.theme.PassengerTheme
import favorite.preview.PeykInformation
import favorite.preview.PeykRole
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType

class PeykInfoBottomSheet : BaseBottomSheetDialogFragment(0) {
    /**
     * Supplies bottomSheetType, which chooses the branch everywhere in this class, and index,
     * which is read only in the receiver branches to say which receiver is being edited.
     */
    private val navArgs by navArgs<PeykInfoBottomSheetArgs>()

    private val senderViewModel by viewModel<PeykSenderViewModel>()
    private val receiverViewModel by viewModel<PeykReceiversViewModel>()
    /**
     * Request-flow view model shared beyond this sheet; it is told, per role, when this sheet
     * closes.
     */
    private val sheetController by viewModel<PeykRequestFlowViewModel>()

    /**
     * Set at the start of each onCreateView branch, before the compose content reads it, so the
     * form always sees the role matching the sheet type.
     */
    lateinit var role: PeykRole

    /**
     * Because the when is used as an expression, its two branches must cover every
     * PeykBottomSheetType; a new subtype would need its own branch here and in each when below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = when (navArgs.bottomSheetType) {
        is PeykBottomSheetType.Sender -> {
            role = PeykRole.Sender
            ComposeView(requireContext()).apply {
                setContent {
                    PassengerTheme {
                        // The delegate observes the view model's state, so each update call made
                        // from the form recomposes the fields with the new values.
                        val state by senderViewModel.state()
                        PeykInformation(
                            role = role,
                            fullName = state.name,
                            onFullNameChanged = senderViewModel::nameUpdated,
                            phoneNumber = state.phoneNumber,
                            onPhoneNumberChanged = senderViewModel::phoneNumberUpdated,
                            place = state.place,
                            onPlaceChanged = senderViewModel::addressUpdated,
                            houseUnit = state.houseUnit,
                            onHouseUnitChanged = senderViewModel::houseUnitUpdated,
                            houseNumber = state.houseNumber,
                            onHouseNumberChanged = senderViewModel::houseNumberUpdated,
                            addFavoriteState = state.addFavoriteState,
                            onSubmitClicked = {
                                if (senderViewModel.requestSubmit()) {
                                    // The sheet closes only when requestSubmit returns true; on
                                    // false it stays open with the current input kept in the view
                                    // model.
                                    dismiss()
                                }
                            },
                            onAddFavoriteClick = {
                                if (senderViewModel.attemptToAddFavorite()) {
                                    // Navigation happens only when attemptToAddFavorite returns
                                    // true.
                                    navigateToAddFavorite()
                                }
                            },
                            isVisible = senderViewModel.currentState.showAddToFavoriteButton,
                            onErrorShown = senderViewModel::addFavoriteErrorShown,
                            onOpenContactList = ::launchContactPicker,
                            onDismiss = {
                                sheetController.dismissSenderInfo()
                                senderViewModel.clearFavoriteCache()
                                dismiss()
                            },
                            modifier = Modifier
                        )
                    }
                }
            }
        }
        is PeykBottomSheetType.Receiver -> {
            role = PeykRole.Receiver
            ComposeView(requireContext()).apply {
                setContent {
                    PassengerTheme {
                        val state by receiverViewModel.state()
                        PeykInformation(
                            role = role,
                            fullName = state.name,
                            onFullNameChanged = receiverViewModel::nameUpdated,
                            phoneNumber = state.phoneNumber,
                            onPhoneNumberChanged = receiverViewModel::phoneNumberUpdated,
                            place = state.place,
                            onPlaceChanged = receiverViewModel::addressUpdated,
                            houseUnit = state.houseUnit,
                            onHouseUnitChanged = receiverViewModel::houseUnitUpdated,
                            houseNumber = state.houseNumber,
                            onHouseNumberChanged = receiverViewModel::houseNumberUpdated,
                            addFavoriteState = state.addFavoriteState,
                            onSubmitClicked = {
                                if (receiverViewModel.requestSubmit(navArgs.index)) {
                                    // Passing navArgs.index ties the submitted data to one
                                    // receiver slot; the same index is used when this sheet is
                                    // dismissed.
                                    dismiss()
                                }
                            },
                            onAddFavoriteClick = {
                                if (receiverViewModel.attemptToAddFavorite()) {
                                    navigateToAddFavorite()
                                }
                            },
                            isVisible = receiverViewModel.currentState.showAddToFavoriteButton,
                            onErrorShown = receiverViewModel::addFavoriteErrorShown,
                            onOpenContactList = ::launchContactPicker,
                            onDismiss = {
                                receiverViewModel.clearFavoriteCache()
                                sheetController.dismissReceiverInfo(navArgs.index)
                                dismiss()
                            },
                            modifier = Modifier
                        )
                    }
                }
            }
        }
    }

    /**
     * Repeats the close cleanup so it also happens when the sheet goes away without the form's
     * onDismiss, for example by swipe or back. After onDismiss both paths run, so these calls must
     * bear being made twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        when (navArgs.bottomSheetType) {
            is PeykBottomSheetType.Sender -> {
                senderViewModel.clearFavoriteCache()
                sheetController.dismissSenderInfo()
            }
            is PeykBottomSheetType.Receiver -> {
                receiverViewModel.clearFavoriteCache()
                sheetController.dismissReceiverInfo(navArgs.index)
            }
        }
    }

    /**
     * Restricting the intent type to phone entries makes the picker return a phone data row, whose
     * NUMBER column onActivityResult reads. The request code 2070 must match the check there.
     */
    private fun launchContactPicker() {
        val contentUri = Uri.parse("content://contacts")
        val intent = Intent(Intent.ACTION_PICK, contentUri)
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        startActivityForResult(intent, 2070)
    }

    /**
     * Opens the add-favorite dialog with the current sheet type and the active view model's title.
     * A null title is sent as an empty string.
     */
    private fun navigateToAddFavorite() {
        when (navArgs.bottomSheetType) {
            is PeykBottomSheetType.Sender -> findNavController().navigate(
                PeykInfoBottomSheetDirections.actionPeykAddFavoriteDialog(
                    navArgs.bottomSheetType,
                    senderViewModel.currentState.title.data ?: ""
                )
            )
            is PeykBottomSheetType.Receiver -> findNavController().navigate(
                PeykInfoBottomSheetDirections.actionPeykAddFavoriteDialog(
                    navArgs.bottomSheetType,
                    receiverViewModel.currentState.title.data ?: ""
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, cancelled picks and results without data are ignored.
        if (requestCode == 2070 && resultCode == Activity.RESULT_OK && data != null) {
            val contactData = data.data
            if (contactData != null) {
                // Only the phone number column is requested, since it is the only value taken from
                // the row.
                val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val cursor =
                    activity?.contentResolver?.query(contactData, projection, null, null, null)
                // If the query returns no cursor or no row, every step below yields null and
                // nothing is updated.
                val row = cursor?.takeIf { it.moveToFirst() }
                // getColumnIndex yields -1 when the column is absent. A null cursor also gives -1
                // through the elvis on the next line, but then row is null and getString is never
                // called.
                val columnIndex = cursor?.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val number = row?.getString(columnIndex ?: -1)
                // The cursor is closed once the number is read, before any view model is updated.
                cursor?.close()
                if (number != null) {
                    // The picked number goes through the same phoneNumberUpdated path as typed
                    // input, so the form shows it on the next recomposition.
                    when (navArgs.bottomSheetType) {
                        is PeykBottomSheetType.Sender -> senderViewModel.phoneNumberUpdated(number)
                        is PeykBottomSheetType.Receiver -> receiverViewModel.phoneNumberUpdated(number)
                    }
                }
            }
        }
    }

    companion object
}
