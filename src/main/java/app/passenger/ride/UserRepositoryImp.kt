/*
 * Keeps the signed-in user's data in preference-backed properties and calls the user API for the
 * profile, logout, device info, the FCM token and anonymous call settings. getProfile fetches the
 * user and writes it through saveUser, which stores the id, referral code and registered flag, and
 * stores the profile only when both names are present. loadSavedUser and loadSavedProfile rebuild
 * the entities from those stored values. The phone number sits under an encrypted key and is
 * copied from the older plain key when the encrypted one is empty. A BehaviorSubject emits true on
 * each save and false on logout.
 */
package app.passenger.ride

import android.content.Context
import app.driver.mapToAnonymousCallSetting
import analytics3.mapToDeviceInfoDto
import app.driver.mapToUser
import app.prefs.PersistentStorage
import app.network.error.booleanPref
import app.network.error.intPref
import app.network.error.stringPref
import app.security.UserPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import taxi.tap30.api.DeviceInfoRequestDto
import taxi.tap30.api.FcmDeviceTokenDto
import taxi.tap30.api.LogoutRequestDto
import taxi.tap30.api.ResendEmailVerificationDto
import taxi.tap30.api.UserApi
import taxi.tap30.passenger.domain.entity.AnonymousCallSetting
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.SsnVerificationStatus
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.domain.entity.getSsnVerificationStatusFromString
import io.reactivex.subjects.BehaviorSubject

class UserRepositoryImp(
    val api: UserApi,
    val context: Context,
    cryptographer: UserPreferences
) : UserRepository {

    var firstName: String? by stringPref("first_name", defaultValue = "")
    var lastName: String? by stringPref("last_name", defaultValue = "")
    private var email: String? by stringPref("email", defaultValue = "")
    private var emailVerified: Boolean by booleanPref("email_verified", false)
    private var oldPhoneNumber: String? by stringPref("phone_number", defaultValue = "")
    /**
     * Passes cryptographer to EncryptedStringProperty as its PersistentStorage, under a key
     * separate from the plain phone_number preference.
     */
    private var phoneNumber: String? by EncryptedStringProperty(cryptographer, "phone_number_enc", "")
    private var hearingImpaired: Boolean by booleanPref("hearing_impaired", false)
    private var wheelChair: Boolean by booleanPref("inWheelchair", false)
    private var profilePictureUrl: String? by stringPref("profile_image_url_link", defaultValue = "")
    /**
     * -1 means no user: isUserLoggedIn and hasProfile test against it, and resetUserData writes it
     * back.
     */
    private var userId: Int by intPref("user_id", -1)
    private var userReferralCode: String? by stringPref("user_referral_code", defaultValue = "")
    private var userRegistered: Boolean by booleanPref("user_registered", false)

    var shouldShowLoyaltyToolTip: Boolean by booleanPref("should_show_loyalty_tooltip", true)

    private var isShownPreBookTutorial: Boolean by booleanPref("is_shown_pre_book_tutorial", false)

    private var needUpdateFcmToken: Boolean by booleanPref("need_update_fcm_token", false)

    /**
     * Holds the enum name; loadSavedProfile turns an empty string into null before parsing it
     * back.
     */
    var ssnVerificationStatus: String? by stringPref("ssn_verification_status", defaultValue = SsnVerificationStatus.NOT_CHECKED.name)

    /**
     * It has no initial value, so subscribers receive nothing until the first saveUser or logOut,
     * and after that they get the latest value.
     */
    private val userEvents = BehaviorSubject.create<Boolean>()

    /**
     * Saving the mapped user also emits true; the !! throws when the mapped user carries no
     * profile.
     */
    override suspend fun getProfile(): Profile = mapToUser(api.getProfile().data.user).also {
        saveUser(it)
    }.profile!!

    override suspend fun hasProfile(): Boolean {
        // A profile counts only when an id is stored and the first name is non-empty; for example,
        // id 42 with firstName "" gives false.
        return loadSavedUser().run { id != -1 && profile?.firstName?.isNotEmpty() == true }
    }

    override fun isUserLoggedIn(): Boolean {
        return userId != -1
    }

    override fun loadSavedProfile(): Profile {

        // Moves a phone number kept by the plain preference into the encrypted one
        if (!oldPhoneNumber.isNullOrEmpty() && phoneNumber.isNullOrEmpty()) {
            phoneNumber = oldPhoneNumber.orEmpty()
        }

        // An empty stored email comes back as null, matching saveProfile, which stores a null
        // email as "".
        return Profile(
            firstName = firstName!!,
            lastName = lastName!!,
            email = if (email == "") null else email,
            emailVerified = emailVerified,
            phoneNumber = phoneNumber,
            hearingImpaired = hearingImpaired,
            inWheelchair = wheelChair,
            profilePictureUrl = profilePictureUrl,
            ssnVerificationStatus = getSsnVerificationStatusFromString(ssnVerificationStatus?.takeIf { it.isNotEmpty() })
        )
    }

    override fun loadSavedUser(): User {
        return User(
            id = userId,
            referralCode = userReferralCode!!,
            profile = loadSavedProfile(),
            registered = userRegistered
        )
    }

    override suspend fun logOut(authorizationToken: String?, fcmToken: String?) {
        // Local data is cleared and listeners get false before the request, so the device is
        // already signed out even if api.logout throws.
        resetUserData()
        userEvents.onNext(false)
        api.logout(authorizationToken, LogoutRequestDto(fcmToken))
    }

    override suspend fun resendEmailVerification(email: String) {
        api.resendEmailVerification(ResendEmailVerificationDto(email))
    }

    override suspend fun saveDeviceInfo(deviceInfo: DeviceInfo) {
        api.saveDeviceInfo(DeviceInfoRequestDto(mapToDeviceInfoDto(deviceInfo)))
    }


    /**
     * Always returns true. A null profilePictureUrl keeps the stored one, and a null emailVerified
     * is stored as false.
     */
    override fun saveProfile(profile: Profile): Boolean {
        firstName = profile.firstName
        lastName = profile.lastName
        email = profile.email.orEmpty()
        emailVerified = profile.emailVerified ?: false
        phoneNumber = profile.phoneNumber.orEmpty()
        hearingImpaired = profile.hearingImpaired
        wheelChair = profile.inWheelchair
        profilePictureUrl = profile.profilePictureUrl ?: profilePictureUrl
        ssnVerificationStatus = profile.ssnVerificationStatus.name
        return true
    }

    override suspend fun saveUser(user: User): Boolean {
        userId = user.id
        userReferralCode = user.referralCode
        userRegistered = user.registered
        // Emits true even when the profile is then skipped.
        userEvents.onNext(true)
        return user.profile?.let { profile ->
            if (profile.firstName.isNullOrEmpty() || profile.lastName.isNullOrEmpty()) {
                false
            } else {
                saveProfile(profile)
            }
        } ?: false
    }

    override suspend fun sendFCMDeviceToken(fcmToken: String) {
        api.saveFcmDeviceToken(FcmDeviceTokenDto(fcmToken))
    }

    override fun setUserAnonymousCallSetting(anonymousCallSetting: AnonymousCallSetting): Completable {
        // The API's value is dropped, so only completion or an error reaches the caller.
        return api.updateUserAnonymousCallSetting(anonymousCallSetting.mapToAnonymousCallSetting()).toCompletable()
    }

    override fun userEvents(): Observable<Boolean> = userEvents

    /**
     * hearingImpaired, wheelChair, shouldShowLoyaltyToolTip and needUpdateFcmToken are left as
     * they are, while isShownPreBookTutorial is reset.
     */
    private fun resetUserData() {
        userId = -1
        userRegistered = false
        userReferralCode = null

        firstName = ""
        lastName = ""
        email = ""
        emailVerified = false
        isShownPreBookTutorial = false
        phoneNumber = ""
        profilePictureUrl = ""
        ssnVerificationStatus = SsnVerificationStatus.NOT_CHECKED.name
    }

    /**
     * Reads and writes one key of the given storage as a String, passing defaultValue to getData
     * on reads.
     */
    private class EncryptedStringProperty(private val storage: PersistentStorage, private val key: String, private val defaultValue: String) : ReadWriteProperty<Any?, String?> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            return storage.getData(key, String::class.java, defaultValue)
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
            storage.setData(key, String::class.java, value)
        }

    }

}
