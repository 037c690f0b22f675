/*
 * Shows a bottom sheet that edits one profile field (first name, last name or email), chosen by
 * the "edit_type" argument. On view creation it binds the views, clears the view model's saved
 * state and then observes two sources: profile data fills the field, and the save action drives
 * the field's enabled state, navigation back and error display. Pressing Done on the keyboard or
 * the save button sends the current text and field type to the shared view model. For every type
 * except email, the save button is enabled only while the text is non-empty.
 */
package taxi.tap30.passenger.feature.profile.controller

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.resources5.ProfileLogField
import app.resources5.ProfileViewModel
import app.resources5.R
import app.state.Loading
import app.util2.hideKeyboard
import com.google.android.material.textfield.TextInputLayout
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.core.ui.snackbar.TopSnackBar
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.extension.viewBound
import app.binding.EditProfileBinding

class EditProfileScreen :
    BaseBottomSheetDialogFragment(R.layout.controller_editprofile) {


    lateinit var field: EditText
    lateinit var textInputLayout: TextInputLayout
    lateinit var saveButton: PrimaryButton
    lateinit var toolbarTitle: TextView

    var snackBar: TopSnackBar? = null
    var errorSnackBar: TopErrorSnackBar? = null

    override fun onDestroy() {
        errorSnackBar?.dismiss()
        snackBar?.dismiss()
        super.onDestroy()
    }

    /**
     * Falls back to FIRST_NAME's toString() when the argument is absent; requireArguments throws
     * without a bundle, and valueOf throws for any string that is not an exact constant name.
     */
    private val editType: ProfileLogField by lazy {
        val type = requireArguments().getString("edit_type", ProfileLogField.FIRST_NAME.toString())

        ProfileLogField.valueOf(type)
    }

    /**
     * NONE skips synchronization, so this must only be read from one thread, such as the main
     * thread.
     */
    private val profileViewModel: ProfileViewModel by lazy(NONE) {
        getSharedViewModel<ProfileViewModel>()
    }

    private val binding by viewBound { EditProfileBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.linearlayoutEditprofileRoot
        field = binding.edittextEditprofile
        textInputLayout = binding.edittextEditprofileLayout
        saveButton = binding.smartbuttonEditprofile
        toolbarTitle = binding.toolbarTitle
        // Runs before either observer below is attached.
        profileViewModel.clearSaved()
        profileViewModel.observe(viewLifecycleOwner) { state ->
            state.profileData.onLoad {
                // The field is filled from the profile only while saveProfileAction is not
                // Loading.
                if (profileViewModel.saveProfileAction.value !is Loading)
                    updateProfile(it)
            }
        }

        field.setOnEditorActionListener { view, actionId, event -> onEditorAction(view, actionId, event) }
        profileViewModel.saveProfileAction.observe(this) { saveState ->
            saveState?.fold(
                {
                    // The field is locked in this branch and re-enabled in each of the other
                    // three.
                    field.isEnabled = false
                },
                {
                    // back to previous page
                    field.isEnabled = true
                    goBack()
                },
                { _, message ->
                    // something wrong during saving data
                    field.isEnabled = true
                    saveButton.isEnable(true)
                    showError(message ?: getString(R.string.error_parser_server_unknown_error))
                },
                {
                    field.isEnabled = true
                }
            )

        }

        // Email gets no watcher and starts with save enabled, so an empty email can be submitted.
        // Other fields update the button only after a text change.
        if (editType != ProfileLogField.EMAIL) {
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // For example, clearing "Ali" to "" disables save, and typing one character
                    // re-enables it.
                    saveButton.isEnable(editable != null && editable.length > 0)
                }
            })
        } else {
            saveButton.isEnable(true)
        }
        binding.smartbuttonEditprofile.setOnClickListener { onSaveClick(it) }
    }


    /**
     * Only IME_ACTION_DONE is consumed. Returning false for other actions leaves them to the
     * default editor handling.
     */
    fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                saveProfile()
                return true
            }
        }
        return false
    }

    fun onSaveClick(view: View) {
        saveProfile()
    }


    private fun goBack() {
        // The keyboard is hidden only while attached to an activity; popping the back stack runs
        // regardless.
        this.activity?.let { activity ->
            activity.hideKeyboard()
        }
        findNavController().popBackStack()
    }

    /**
     * passes the entered value to the viewModel to be saved for the current editType
     */
    private fun saveProfile() {
        // The text is sent as typed, without trimming or validation here.
        profileViewModel.onSaveProfile(field.text.toString(), editType)

    }

    /**
     * this function update profile view by update text and title of controller and text of
     * [field] base on what editType user select to edit
     */
    fun updateProfile(profile: Profile) {
        // Each branch sets the title, the hint and the field value. A null profile value becomes
        // an empty string.
        when (editType) {
            ProfileLogField.FIRST_NAME -> {
                // controller title
                toolbarTitle.text = getString(R.string.edit_firstname)
                // textinput title
                textInputLayout.hint = getString(R.string.first_name)
                // value of field

                field.text = SpannableStringBuilder(profile.firstName ?: "")
            }
            ProfileLogField.LAST_NAME -> {
                toolbarTitle.text = getString(R.string.edit_lastname)
                // textinput title
                textInputLayout.hint = getString(R.string.last_name)
                // value of field
                field.text = SpannableStringBuilder(profile.lastName ?: "")
            }
            ProfileLogField.EMAIL -> {
                // controller title
                toolbarTitle.text = getString(R.string.edit_email)
                // textinput title
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    textInputLayout.hint = ""
                    field.hint = getString(R.string.mail)
                } else {
                    textInputLayout.hint = getString(R.string.mail)
                }
                // value of field

                field.text = SpannableStringBuilder(profile.email ?: "")

            }
        }
    }
}
