/*
 * Holds the profile screen's state and runs its actions: fetching and saving the profile,
 * uploading a picture, resending email verification, logging out and reading a static link.
 * Network work runs on the IO dispatcher inside runCatching. Results go either into
 * ProfileViewState through applyState or into three SingleLiveEvent fields that carry one-shot
 * outcomes. The fetch, the profile stream started in onCreate and a successful save all pass their
 * Profile through applyProfileState, which keeps profileData and needsEmailVerification in step.
 */
package app.resources5

import androidx.lifecycle.LiveData
import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.passenger.ride.toProfileDataStore
import app.profile.ProfileSource
import app.profile.usecase.UpdateProfile
import app.profile.usecase.UpdateProfilePicture
import app.session.FetchProfileUseCase
import app.session.LogoutUseCase
import app.session.ResendEmailVerificationUseCase
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Resource
import app.state.Success
import app.staticdata.GetStaticDataUseCase
import app.store.logd
import app.fenbenix.InitialStateViewModel
import sms.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.ProfileImageUpdateEvent

/**
 * The base class starts from a default ProfileViewState, so profileData begins as IdleState and no
 * verify link is set.
 */
class ProfileViewModel(
    private val errorParser: DefaultErrorParser,
    private val updateProfile: UpdateProfile,
    private val deleteAccount: LogoutUseCase,
    private val updateProfilePicture: UpdateProfilePicture,
    private val getProfile: FetchProfileUseCase,
    private val resendEmailVerification: ResendEmailVerificationUseCase,
    private val profileStreamUseCase: ProfileSource,
    private val getStaticData: GetStaticDataUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : InitialStateViewModel<ProfileViewModel.ProfileViewState>(ProfileViewState(), coroutineDispatcherProvider) {

    /**
     * Starts at IdleState, but clearSaved later writes null, so observers must accept a null
     * value.
     */
    val saveProfileAction = SingleLiveEvent<Resource<Profile>>().apply {
        value = IdleState
    }

    val uploadImageState = SingleLiveEvent<Resource<ProfileImageUpdateEvent>>().apply {
        value = IdleState
    }

    /**
     * Only this class writes this field; the UI reads it through the read-only resendEmail.
     */
    private val resendEmailState = SingleLiveEvent<Resource<String>>().apply {
        value = IdleState
    }
    val resendEmail: LiveData<Resource<String>> = resendEmailState

    fun clearSaved() {
        saveProfileAction.value = null
    }

    fun clearUpload() {
        uploadImageState.value = null
    }

    fun getProfile() = launch {
        // Loading marks a fetch in flight, so calling again while one is loading returns early
        // and no duplicate request is made.
        if (currentState.profileData is Loading) return@launch
        applyState {
            copy(profileData = Loading)
        }
        // runCatching sits inside withContext, so a thrown error comes back as a Result, and
        // onSuccess or onFailure then runs on the launching context.
        withContext(ioDispatcher()) {
            runCatching { getProfile.coroutine(Unit) }
        }.onSuccess {
            applyProfileState(it.toProfileDataStore())
        }.onFailure { error ->
            applyState {
                // Fail keeps both the raw throwable and the parsed form from errorParser.
                copy(profileData = Fail(error, errorParser.parse(error)))
            }
            "Unusual error occurred, unable to load profile... $error".logd()
        }
    }


    fun needsEmailVerification(profile: Profile): Boolean {
        return profile.email.isNullOrBlank().not() && profile.emailVerified.not()
    }

    fun observeProfile() {
        launch {
            withContext(ioDispatcher()) {
                // collect suspends for as long as the stream emits, and each emitted Profile
                // replaces the screen state.
                profileStreamUseCase.profileStream().collect {
                    applyProfileState(it)
                }
            }
        }
    }

    fun saveProfileChanges(editProfile: EditProfile) {
        // Set before launch, so observers see Loading at once, before the IO call begins.
        saveProfileAction.value = Loading
        launch {
            withContext(ioDispatcher()) {
                runCatching { updateProfile.updateProfile(editProfile) }
            }.onSuccess {
                // If the response has no profile, nothing is updated and saveProfileAction stays
                // at Loading.
                it.profile?.toProfileDataStore()?.let {
                    saveProfileAction.value = Success(it)
                    applyProfileState(it)
                }
            }.onFailure {
                saveProfileAction.value = Fail(it, errorParser.parse(it))
            }
        }
    }

    suspend fun applyProfileState(profile: Profile) {
        applyState {
            copy(
                needsEmailVerification = needsEmailVerification(profile),
                profileData = Success(profile),
            )
        }
        // LiveData values are set on the main thread, and this method can be reached from
        // IO-context code such as observeProfile.
        withContext(uiDispatcher()) {
            // A verified email, or no email, returns the resend state to IdleState; an unverified,
            // non-blank email leaves any pending resend result in place.
            if (needsEmailVerification(profile).not() || profile.email == null) resendEmailState.value = IdleState
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeProfile()
    }

    fun onLogoutClicked() {
        launch {
            withContext(ioDispatcher()) {
                runCatching { deleteAccount.execute() }
            }.onSuccess {
                // The flag stays true until restartingApp clears it.
                applyState { copy(shouldBeRestarted = true) }
            }.onFailure {
                it.printStackTrace()
                "Could not logout... $it".logd()
            }

        }
    }

    fun onSaveProfile(
        text: String,
        editType: ProfileLogField,
    ) {
        when (editType) {
            ProfileLogField.FIRST_NAME -> saveProfileChanges(EditProfile(firstName = text))
            ProfileLogField.LAST_NAME -> saveProfileChanges(EditProfile(lastName = text))
            ProfileLogField.EMAIL -> {
                val value = currentState.profileData.data
                if (text != value?.email && text.isNotBlank()) resendEmailState.value = Success(text)
                saveProfileChanges(EditProfile(email = text))
            }
        }
    }

    fun onTavanyabClicked() {
        applyState {
            copy(
                verifyLink = getStaticData.execute().value?.tavanyabUrl
            )
        }
    }

    fun resendVerification() {
        val value = currentState.profileData.data
        // Loading here means a resend is already running, so a second tap is ignored, as is any
        // tap once the email is verified.
        if (value?.emailVerified == true || resendEmailState.value is Loading) return
        // With no known email, nothing is sent and the resend state is left unchanged.
        val email = value?.email ?: return
        resendEmailState.value = Loading
        launch {
            withContext(ioDispatcher()) {
                runCatching { resendEmailVerification.execute(email) }
            }.onSuccess {
                resendEmailState.value = Success(email)
            }.onFailure {
                it.printStackTrace()
                resendEmailState.value = Fail(it, errorParser.parse(it))
            }
        }
    }

    fun resetVerifyLink() {
        applyState { copy(verifyLink = null) }
    }

    fun restartingApp() {
        applyState { copy(shouldBeRestarted = false) }
    }

    fun updateUserImage(imageFile: File) {
        launch {
            uploadImageState.value = Loading
            val upload = withContext(ioDispatcher()) {
                runCatching { updateProfilePicture.execute(imageFile) }
            }
            // The LiveData writes are made on the UI dispatcher after the upload returns.
            withContext(uiDispatcher()) {
                upload.onSuccess {
                    uploadImageState.value = Success(ProfileImageUpdateEvent)
                }.onFailure {
                    it.printStackTrace()
                    uploadImageState.value = Fail(it, errorParser.parse(it))
                }
            }
        }
    }

    /**
     * The Loading guard in getProfile stops repeated calls from starting a second request while
     * one is running.
     */
    fun viewCreated() {
        getProfile()
    }

    data class ProfileViewState(
        val shouldBeRestarted: Boolean = false,
        val needsEmailVerification: Boolean = false,
        val profileData: Resource<Profile> = IdleState,
        val verifyLink: String? = null,
    )
}
