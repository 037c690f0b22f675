/*
 * Shows a bottom sheet holding a Compose delivery-contact form whose state and edits all go
 * through a view model seeded with the place and contact from the navigation arguments. The phone
 * field can also be filled from the device contacts: picking starts a pick activity, and its
 * result is read back and passed to the same update method that typing uses. On submit, a valid
 * contact is returned to the caller as a result and the sheet closes.
 */
package taxi.tap30.passenger.feature.ride.editdestination

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.compose.state
import app.delivery.contact.DeliveryContactFormViewModel
import app.delivery.contact.InRidePeykInfoBottomSheetArgs
import app.delivery.contact.InRidePeykInformation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.InRidePeykInformationRequest
import taxi.tap30.passenger.InRidePeykInformationResponse
import app.ui.theme.PassengerTheme

class InRidePeykInfoBottomSheet : BaseBottomSheetDialogFragment(0) {

    /**
     * The view model is created lazily on first access, so the lazily read nav args are resolved
     * only then, when the form is first composed.
     */
    private val formViewModel by viewModel<DeliveryContactFormViewModel> {
        parametersOf(args.place, args.deliveryContact)
    }

    private val args: InRidePeykInfoBottomSheetArgs by navArgs()

    @SuppressLint("Range")
    private fun pickContact() {

        val uri: Uri = Uri.parse("content://contacts")

        // Setting the phone content type means the returned URI points at a single phone-number
        // row, not a whole contact.
        val intent = Intent(Intent.ACTION_PICK, uri)
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        // The request code 2070 is the value onActivityResult checks, so the two must match.
        startActivityForResult(intent, 2070)
    }

    /**
     * Any other request code, a cancelled pick or a missing URI leaves the form unchanged.
     */
    @SuppressLint("Range")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        var number: String? = null

        if (requestCode == 2070) {

            if (resultCode == Activity.RESULT_OK) {

                val contactData: Uri? = data?.data

                if (contactData == null)
                    return

                // Only the NUMBER column is requested, so the cursor holds at most one useful
                // field.
                val cursor: Cursor? = this.activity?.contentResolver?.query(contactData, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)

                // An empty or null cursor skips the read and leaves number null, which ends the
                // method below.
                if (cursor?.moveToFirst() == true) {
                    number = cursor?.getString(
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    )
                }

                // The cursor is closed before the null check, so it is released on both paths.
                cursor?.close()

                if (number == null)
                    return

                formViewModel.phoneNumberUpdated(number)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The form is built in code with no layout, and each field's change callback is bound to
        // the matching view model update method.
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme {
                    val state by state(formViewModel)
                    InRidePeykInformation(
                        fullName = state.name,
                        onFullNameChanged = formViewModel::nameUpdated,
                        phoneNumber = state.phoneNumber,
                        onPhoneNumberChanged = formViewModel::phoneNumberUpdated,
                        place = state.place,
                        onPlaceChanged = formViewModel::addressUpdated,
                        houseUnit = state.houseUnit,
                        onHouseUnitChanged = formViewModel::houseUnitUpdated,
                        houseNumber = state.houseNumber,
                        onHouseNumberChanged = formViewModel::houseNumberUpdated,
                        onSubmitClicked = {
                            val validDeliveryContact = formViewModel.getValidDeliveryContact()
                            if (formViewModel.requestSubmit() && validDeliveryContact != null) {
                                // The sheet closes only when requestSubmit returns true and a
                                // valid contact exists; the contact is fetched before
                                // requestSubmit runs.
                                dismiss()
                                setResult(InRidePeykInformationRequest.INSTANCE, InRidePeykInformationResponse(validDeliveryContact))
                            }
                        },
                        onOpenContactList = ::pickContact,
                        onDismiss = ::dismiss,
                        modifier = Modifier
                    )
                }
            }
        }
    }

    companion object {
        const val isDestination = "isDestination"
    }
}
