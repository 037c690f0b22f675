/*
 * Shows the passenger's profile and lets the user edit name and email, change the picture, resend
 * email verification and sign out. Each state from the shared ProfileViewModel goes through the
 * subscribeOnView block in onViewCreated into bindProfile and updateEmailVerification, which write
 * into view references taken from the binding. Changing the picture takes three callbacks in
 * order: pickProfileImage starts the chooser, onActivityResult stores the chosen URI and asks for
 * storage permission, and onRequestPermissionsResult opens the upload screen only when every
 * permission is granted. Edit clicks and sign-out have small guards so repeated taps don't stack
 * navigations or dialogs.
 */
package taxi.tap30.passenger.feature.profile.controller

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.theartofdev.edmodo.cropper.CropImage
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.binding.ProfileBinding
import profilefeature.ColorIds
import app.resources5.DrawableIds
import profilefeature.LayoutIds
import profilefeature.NavigationIds
import app.resources5.ProfileLogField
import app.resources5.ProfileViewModel
import app.resources5.StringResourceIds
import app.resources5.logChangeProfileImageEvent
import app.resources5.logChangeProfilePropertiesEvent
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.compose.state
import app.ui.theme.PassengerTheme
import app.util2.loadImage
import app.util2.toLocaleDigits
import app.ui.input.gone
import app.ui.input.visible
import clicks.setSafeOnClickListener
import app.credit2.openUrl
import passenger.profile.preview.DisabledProfileComponent
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.profile.widget.ProfileFieldView
import ui.snap.ConfirmationDialog
import app.extensions.getColorFromTheme
import ui.snap.ContextDrawables.getDp

class ProfileScreen : BaseFragment() {

    override val layoutId: Int = LayoutIds.controller_profile
    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so it outlives this
     * fragment's view and is the same instance other sharedViewModel callers in that activity get.
     */
    internal val viewModel by sharedViewModel<ProfileViewModel>()
    private val binding: ProfileBinding by viewBound { ProfileBinding.bind(it) }
    override val applyTopMargin: Boolean get() = false
    /**
     * Set in onActivityResult and read in onRequestPermissionsResult, carrying the picked image
     * across the permission request.
     */
    private var pictureUri: Uri? = null
    /**
     * URL last handed to Glide; bindProfile skips loading when the incoming URL equals it, so
     * repeated state emissions don't restart the image load.
     */
    var lastProfileImage: String? = null

    /**
     * Non-null while an edit navigation is inside its 300 ms guard window;
     * navigateToEditBottomSheet refuses to start another while it is set.
     */
    var navigateToEditJob: Job? = null

    private fun bindProfile(profile: Profile) {
        // Null names become empty strings, so neither the fields nor the formatted full name show
        // "null".
        showFirstName(profile.firstName.orEmpty())
        showLastName(profile.lastName.orEmpty())
        name.text = resources!!.getString(StringResourceIds.first_last_name).format(
            profile.firstName.orEmpty(), profile.lastName.orEmpty()
        )
        // Email and phone are written only when present; a null leaves whatever the views already
        // show.
        profile.email?.run { showEmail(this) }
        profile.phoneNumber?.run { showPhoneNumber(this) }
        // A null or blank URL leaves the current image, which is the placeholder from
        // loadDefaultImage until a real URL arrives.
        profile.profilePictureUrl
            ?.takeIf { it.isNotBlank() }?.let { uri ->
                if (uri != lastProfileImage) {
                    lastProfileImage = uri
                    Glide.with(
                        this.requireContext()
                    )
                        .load(uri)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(profileCircleImageView)
                }
            }
    }

    private fun showEmail(email: String) {
        this.email.setText(email)
    }

    private fun updateEmailVerification() {
        // Reads the latest state directly instead of taking it as a parameter, because both the
        // state subscription and the resendEmail observer call it.
        val profileData = viewModel.currentState.profileData
        val profile = profileData.data
        // Before the profile has loaded, the layout keeps its current visibility, which starts
        // hidden via hideEmailVerification.
        if (profileData is IdleState || profileData is Loading) return

        binding.run {
            val isEmailVerified = profile?.emailVerified == true
            val hasEmail = profile?.email.isNullOrBlank().not()
            emailVerificationLayout.run {
                if (hasEmail.not()) {
                    // Because run is inline, this return leaves updateEmailVerification itself, so
                    // nothing below runs for a profile without an email.
                    gone()
                    return
                }

                visible()
                // Resource 0 clears the image, so an unverified email shows no icon, only the
                // background and title.
                emailVerificationIcon.setImageResource(
                    if (isEmailVerified) DrawableIds.ic_check_white else 0
                )
                // Icon tint is the success colour when verified, the error colour while no resend
                // has succeeded, and no tint once a resend has succeeded.
                if (isEmailVerified) {
                    emailVerificationIcon.run {
                        setColorFilter(
                            requireContext().getColorFromTheme(ColorIds.colorSuccess)
                        )
                    }
                } else if (viewModel.resendEmail.value !is Success) {
                    emailVerificationIcon.run {
                        setColorFilter(
                            requireContext().getColorFromTheme(ColorIds.colorError)
                        )
                    }
                } else {
                    emailVerificationIcon.clearColorFilter()
                }

                // The same three-way choice sets the background and title colour, except that a
                // successful resend uses the info colour instead of clearing it.
                val color = if (isEmailVerified) {
                    requireContext().getColorFromTheme(ColorIds.colorSuccess)
                } else if (viewModel.resendEmail.value is Success) {
                    requireContext().getColorFromTheme(ColorIds.colorInfo)
                } else {
                    requireContext().getColorFromTheme(ColorIds.colorError)
                }
                // The alpha works out as (255 * 0.1f).toInt() = 25, so the box is a faint tint of
                // the status colour with 3 dp rounded corners.
                background = GradientDrawable().apply {
                    setShape(GradientDrawable.RECTANGLE)
                    cornerRadius = getDp(3).toFloat()
                    // Background is the status color at 10% opacity
                    setColor(
                        Color.argb(
                            (255 * 0.1f).toInt(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color)
                        )
                    )
                }

                emailVerificationTitle.setTextColor(color)
                val resendState = viewModel.resendEmail.value
                // Resend state takes priority over verification status: sent, loading (Loading)
                // or the failure title; only other states show verified or not verified.
                emailVerificationTitle.text = when (resendState) {
                    is Success -> getString(StringResourceIds.email_verification_sent)
                    is Loading -> getString(StringResourceIds.email_verification_send_loading)
                    is Fail -> resendState.title
                    else -> if (isEmailVerified) {
                        getString(StringResourceIds.email_is_verified)
                    } else {
                        getString(StringResourceIds.email_is_not_verified)
                    }
                }

                // The listener is set again on every update; it only starts the resend, whose
                // progress comes back through resendEmail and this method.
                resendVerificationButton.setSafeOnClickListener {
                    viewModel.resendVerification()
                }

                // The button shows only for an unverified email whose resend state is neither
                // Success nor Loading, so after a Fail the user sees the failure title and can try
                // again.
                resendVerificationButton.visibility =
                    if (isEmailVerified || resendState is Success || resendState is Loading) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
        }
    }

    private fun showFirstName(firstName: String) = this.firstName.setText(firstName)

    private fun showLastName(lastName: String) = this.lastName.setText(lastName)

    private fun showPhoneNumber(number: String) {
        phoneNumber.text = number.toLocaleDigits()
    }

    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * Assigned from the binding at the start of onViewCreated; every method that touches them must
     * run after that.
     */
    lateinit var name: TextView
    lateinit var firstName: ProfileFieldView
    lateinit var lastName: ProfileFieldView
    lateinit var email: ProfileFieldView
    lateinit var phoneNumber: TextView
    lateinit var profileCircleImageView: CircleImageView
    lateinit var refreshProfileLayout: SwipeRefreshLayout
    /**
     * Dismissed in onDestroy so a visible error doesn't outlive the fragment.
     */
    internal var errorSnackBar: TopErrorSnackBar? = null
    /**
     * Cached by showSignOutDialog and cleared in onDestroyView so the next view builds a fresh
     * dialog.
     */
    private var signOutDialog: Dialog? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code passed in pickProfileImage; a cancelled pick, or any other
        // result code, does nothing.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            pictureUri = CropImage.getPickImageResultUri(requireActivity(), data)
            // Navigation waits for the permission answer, which arrives in
            // onRequestPermissionsResult under READ_STORAGE_PERMISSION_CODE.
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                READ_STORAGE_PERMISSION_CODE
            )
        }
    }

    override fun onDestroy() {
        errorSnackBar?.dismiss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling after dismiss makes showSignOutDialog create a new dialog instead of reshowing
        // one tied to the old view.
        signOutDialog?.dismiss()
        signOutDialog = null
        // The next view starts on the placeholder, so it loads the picture again.
        lastProfileImage = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            READ_STORAGE_PERMISSION_CODE -> {
                // 0 is PackageManager.PERMISSION_GRANTED, so only granted entries are kept.
                val readStoragePermission = grantResults.filter { it == 0 }

                // Opens the upload screen only when the granted count equals the requested count;
                // with the single storage permission, a denial gives 0 against 1 and nothing
                // happens.
                if (readStoragePermission.size == permissions.size) {
                    // The picked URI is passed as a string under the "uri" key.
                    findNavController().navigate(
                        NavigationIds.action_profile_to_upload_profile_picture_screen,
                        bundleOf("uri" to pictureUri.toString())
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Request code for the storage permission, matched in onRequestPermissionsResult.
         */
        const val READ_STORAGE_PERMISSION_CODE = 223
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These assignments come first because the listeners, loadDefaultImage and the state
        // subscription below all use these fields.
        name = binding.textviewProfileName
        firstName = binding.profileNameField
        lastName = binding.profileLastNameField
        email = binding.profileEmailField
        phoneNumber = binding.textviewProfilePhonenumber
        profileCircleImageView = binding.circleiamgeviewProfileProfileimage
        refreshProfileLayout = binding.refreshProfileLayout
        binding.profileToolbar.setNavigationOnClickListener { onToolbarNavigationClicked(it) }
        binding.logoutCard.setOnClickListener { showSignOutDialog(it) }
        profileCircleImageView.setOnClickListener { onProfileImageClicked(it) }
        firstName.setOnEditClickListener { onFirstNameEditClicked(it) }
        lastName.setOnEditClickListener { onLastNameEditClicked(it) }
        email.setOnEditClickListener { onEmailEditClicked(it) }
        // Sets the placeholder before any profile arrives; bindProfile replaces it only with a
        // non-blank URL.
        loadDefaultImage()

        // The Compose view collects the same view-model state on its own, receiving profileData
        // and forwarding clicks to onTavanyabClicked.
        binding.disabledComposeView.setContent {
            val state by viewModel.state()
            PassengerTheme {
                DisabledProfileComponent(
                    profileData = state.profileData,
                    onClick = { viewModel.onTavanyabClicked() },
                )
            }
        }

        // Kept hidden until updateEmailVerification has a loaded profile to decide on.
        hideEmailVerification()

        subscribeOnView(viewModel) {
            // The swipe-refresh spinner runs only while the profile is in Loading; every other
            // result stops it.
            when (val profileData = it.profileData) {
                is Success -> {
                    bindProfile(profileData.data)
                    refreshProfileLayout.isRefreshing = false
                }
                is Fail -> {
                    refreshProfileLayout.isRefreshing = false
                    profileData.title?.let { title -> showError(title) }
                }
                Loading -> {
                    refreshProfileLayout.isRefreshing = true
                }
                IdleState -> {
                    refreshProfileLayout.isRefreshing = false
                }
            }

            // Only an explicit true acts; null and false do nothing. The view model is told before
            // the activity finishes.
            it.shouldBeRestarted?.takeIf { shouldRestart -> shouldRestart }?.let {
                viewModel.restartingApp()
                finishActivity()
            }

            // Runs on every emission, including Loading, where it returns early.
            updateEmailVerification()

            // The link is reset right after opening so a later emission of the same state doesn't
            // open the browser again.
            it.verifyLink?.let { link ->
                openUrl(requireContext(), link)
                viewModel.resetVerifyLink()
            }
        }

        viewModel.run {
            // Resend progress is separate LiveData rather than part of the state, so it needs its
            // own observer to refresh the verification box.
            resendEmail.observe(viewLifecycleOwner) {
                onResendEmailChanged(it)
            }
        }

        refreshProfileLayout.setOnRefreshListener { onRefresh() }
        viewModel.clearSaved()
        viewModel.saveProfileAction.observe(viewLifecycleOwner, Observer {
            // On a failed save with a title, the error is shown and the fields are rebound from
            // the currently loaded profile, if any; the image is not reloaded because
            // lastProfileImage still matches.
            it?.onFailed { _, title ->
                title?.let { error ->
                    showError(error)
                    viewModel.currentState.profileData.onLoad { profile -> bindProfile(profile) }
                }
            }
        })
        // Called last, after every observer above is attached.
        viewModel.viewCreated()
    }

    private fun hideEmailVerification() {
        binding.emailVerificationLayout.gone()
    }

    /**
     * The passed state is not used; updateEmailVerification reads resendEmail.value itself.
     */
    private fun onResendEmailChanged(state: Resource<String>) {
        updateEmailVerification()
    }

    private fun onRefresh() {
        viewModel.getProfile()
    }

    private fun loadDefaultImage() {
        profileCircleImageView.loadImage(
            placeholder = DrawableIds.ic_account_circle_black,
        )
    }

    private fun onFirstNameEditClicked(view: View) {
        navigateToEditBottomSheet(ProfileLogField.FIRST_NAME)
    }

    private fun onLastNameEditClicked(view: View) {
        navigateToEditBottomSheet(ProfileLogField.LAST_NAME)
    }

    private fun onEmailEditClicked(view: View) {
        navigateToEditBottomSheet(ProfileLogField.EMAIL)
    }

    private fun navigateToEditBottomSheet(field: ProfileLogField) {
        // Taps while the previous job is still set are dropped; for example, two taps 100 ms apart
        // give one navigation and one log event.
        if (navigateToEditJob != null) return

        logChangeProfilePropertiesEvent(field.logStringProperty)
        // The job runs in the view lifecycle scope, so it is cancelled together with the view.
        navigateToEditJob = viewLifecycleOwner.lifecycleScope.launch {
            findNavController().navigate(
                NavigationIds.action_profile_to_edit_profile_screen,
                bundleOf("edit_type" to field.name)
            )

            // Keeps the guard set for 300 ms after navigate before another edit may start.
            delay(300)
            navigateToEditJob = null
        }
    }

    private fun onToolbarNavigationClicked(view: View) {
        pressBackOnActivity()
    }

    private fun pickProfileImage() {
        // The result comes back to onActivityResult under request code 200.
        startActivityForResult(
            CropImage.getPickImageChooserIntent(requireActivity()),
            200
        )
    }

    private fun onProfileImageClicked(view: View) {
        pickProfileImage()
        // Logged on every tap once the chooser is launched, whether or not a picture is then
        // picked.
        logChangeProfileImageEvent()
    }

    private fun showSignOutDialog(view: View) {
        // Builds the dialog once per view and reshows the cached one on later taps.
        if (signOutDialog == null) {
            signOutDialog = ConfirmationDialog.show(
                activity = requireActivity(),
                title = getString(StringResourceIds.title_dialog_signout),
                description = getString(StringResourceIds.description_dialog_signout),
                positiveButtonText = getString(StringResourceIds.dialog_ok),
                negativeButtonText = getString(StringResourceIds.dialog_cancel),
                listener = object : ConfirmationDialog.ConfirmationDialogListener {
                    override fun onNegativeClicked() {

                    }

                    override fun onPositiveClicked() {
                        // Only the positive button acts, passing logout to the view model.
                        viewModel.onLogoutClicked()
                    }
                }
            )
        } else {
            signOutDialog?.show()
        }
    }
}
