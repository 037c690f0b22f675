/*
 * Keeps the signed-in user's identity and profile in a persistent key-value store, one key per
 * field, and exposes them through the AuthSession operations. Every field is a delegated property
 * whose reads and writes call the storage directly, so the only in-memory copy of the user is the
 * snapshot held in userFlow. That snapshot is built from stored values at construction and is
 * replaced only by saveUser and getUser. saveProfile, logout and loadUser change or read storage
 * without touching it. Logged-in status comes from the stored user id, which logout resets to -1.
 */
package authentication.data

import app.authentication.AuthSession
import app.network.error.PersistentStorage
import app.plate.model.Profile
import app.plate.model.User2
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

/**
 * The opt-in covers the KClass.serializer() calls in the delegates, which kotlinx.serialization
 * marks as internal API.
 */
@OptIn(InternalSerializationApi::class)
class UserSessionStore(persistentStorage: PersistentStorage) : AuthSession {
    /**
     * Each delegate gets its storage key and the default handed to getData. These delegated
     * properties must stay declared above userFlow, because Kotlin runs initializers in
     * declaration order and userFlow's initializer reads them.
     */
    private var firstName by FirstNameProperty(persistentStorage, "first_name", "")
    private var lastName by LastNameProperty(persistentStorage, "last_name", "")
    private var email by EmailProperty(persistentStorage, "email", "")
    private var emailVerified by EmailVerifiedProperty(persistentStorage, "email_verified", false)
    private var phoneNumber by PhoneNumberProperty(persistentStorage, "phone_number", "")
    private var userImage by ProfileImageProperty(persistentStorage, "profile_image", "")
    /**
     * A default of -1 marks no signed-in user, and isUserLoggedIn treats any id of 0 or below the
     * same way.
     */
    private var userId by UserIdProperty(persistentStorage, "user_id", -1)
    private var userReferralCode by UserReferralCodeProperty(persistentStorage, "user_referral_code", "")
    private var userRegistered by UserRegisteredProperty(persistentStorage, "user_is_registered", false)
    /**
     * The literal 0 is taken as a Long because ServerTimeProperty expects a Long default.
     */
    private var serverTime by ServerTimeProperty(persistentStorage, "server_time", 0)
    private var backgroundCheckInformed by BackgroundCheckInformedProperty(persistentStorage, "BACKGROUND_CHECK_LAST_STATUS_INFORMED", false)
    /**
     * Starts as false and is handed out as a read-only Flow by userEvents(). StateFlow skips a
     * value equal to the current one, so logout writing false while it is already false emits
     * nothing.
     */
    private val userEvents = MutableStateFlow(false)
    /**
     * Seeded once from storage when the store is built, so a user persisted earlier is visible to
     * collectors at once. The email is passed as stored, so an absent email appears here as an
     * empty string, unlike in loadProfile.
     */
    private val userFlow = MutableStateFlow(
        User2(
            id = userId,
            profile = Profile(
                firstName = firstName,
                lastName = lastName,
                email = email,
                emailVerified = emailVerified,
                phoneNumber = phoneNumber,
                pictureUrl = userImage
            ),
            referralCode = userReferralCode
        )
    )
    /**
     * Exposes userFlow as a read-only StateFlow, so callers can observe the user but not replace
     * it.
     */
    private val userState: StateFlow<User2> = userFlow

    override fun userEvents(): Flow<Boolean> {
        return userEvents
    }

    /**
     * Rebuilds the user from storage and publishes it to userFlow as a side effect, so calling it
     * refreshes observers after saveProfile or logout changed storage. Unlike loadUser, an empty
     * email stays "" rather than null.
     */
    override fun getUser(): User2 {
        return User2(
            id = userId,
            profile = Profile(
                firstName = firstName,
                lastName = lastName,
                email = email,
                emailVerified = emailVerified,
                phoneNumber = phoneNumber,
                pictureUrl = userImage
            ),
            referralCode = userReferralCode
        ).also { userFlow.value = it }
    }

    override fun getUserState(): StateFlow<User2> {
        return userState
    }

    override fun isDriverBackgroundInformed(): Boolean {
        return backgroundCheckInformed
    }

    /**
     * After logout the id is -1, so this returns false; a stored id of 0 also reads as logged out.
     */
    override fun isUserLoggedIn(): Boolean {
        return userId > 0
    }

    /**
     * Each field read goes through a delegate and so calls storage once. An empty stored email
     * becomes null, the reverse of saveProfile turning a null email into "".
     */
    override fun loadProfile(): Profile {
        return Profile(
            firstName = firstName,
            lastName = lastName,
            email = if (email == "") null else email,
            emailVerified = emailVerified,
            phoneNumber = phoneNumber,
            pictureUrl = userImage
        )
    }

    /**
     * Returns the same data as getUser, but does not publish to userFlow, so observers of
     * getUserState keep their previous value.
     */
    override fun loadUser(): User2 {
        return User2(
            id = userId,
            profile = loadProfile(),
            referralCode = userReferralCode
        )
    }

    /**
     * Only the id and the registered flag are reset. Names, email, phone, image and referral code
     * remain in storage, and userFlow still holds the last published user until getUser or
     * saveUser replaces it.
     */
    override fun logout() {
        userRegistered = false
        userId = -1
        userEvents.value = false
    }

    /**
     * Persists the flag at once; isDriverBackgroundInformed reads it back from storage on each
     * call.
     */
    override fun noticeDriverBackgroundInformed(informe: Boolean) {
        backgroundCheckInformed = informe
    }

    /**
     * Null optional fields are stored as "" or false, except the picture URL, where null keeps the
     * image already stored. For example, a profile with a null email and a null pictureUrl clears
     * the stored email but leaves the old image.
     */
    override fun saveProfile(profile: Profile) {
        firstName = profile.firstName
        lastName = profile.lastName
        email = profile.email ?: ""
        emailVerified = profile.emailVerified ?: false
        userImage = profile.pictureUrl ?: userImage
        phoneNumber = profile.phoneNumber ?: ""
    }

    /**
     * userFlow receives the user object as given before anything is written. Observers may
     * therefore see a null referral code that storage records as "", or a null profile, in which
     * case the stored profile fields keep their old values.
     */
    override fun saveUser(user: User2) {
        userFlow.value = user
        userId = user.id
        userReferralCode = user.referralCode ?: ""
        user.profile?.let { saveProfile(it) }
    }

    // Each delegate reads and writes one value in the persistent storage under its key.
    private class FirstNameProperty(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: String,
    ): ReadWriteProperty<Any?, String> {
        /**
         * The key, Java class, serializer and default go to getData, and its result is cast to
         * String, so a stored value of another type would make the cast throw ClassCastException.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return storage.getData(key, String::class.java, String::class.serializer(), default) as String
        }

        /**
         * Every assignment calls setData on its own, so saveProfile issues six separate writes,
         * one per field.
         */
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            storage.setData(key, String::class.java, String::class.serializer(), value)
        }
    }

    private class LastNameProperty(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: String,
    ): ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return storage.getData(key, String::class.java, String::class.serializer(), default) as String
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            storage.setData(key, String::class.java, String::class.serializer(), value)
        }
    }

    private class EmailProperty(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: String,
    ): ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return storage.getData(key, String::class.java, String::class.serializer(), default) as String
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            storage.setData(key, String::class.java, String::class.serializer(), value)
        }
    }

    private class EmailVerifiedProperty(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: Boolean,
    ): ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            // Boolean::class.javaObjectType is the boxed java.lang.Boolean class rather than the
            // primitive boolean class, and the cast unboxes the result.
            return storage.getData(key, Boolean::class.javaObjectType, Boolean::class.serializer(), default) as Boolean
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            storage.setData(key, Boolean::class.javaObjectType, Boolean::class.serializer(), value)
        }
    }

    private class PhoneNumberProperty(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: String,
    ): ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return storage.getData(key, String::class.java, String::class.serializer(), default) as String
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            storage.setData(key, String::class.java, String::class.serializer(), value)
        }
    }

    private class ProfileImageProperty(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: String,
    ): ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return storage.getData(key, String::class.java, String::class.serializer(), default) as String
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            storage.setData(key, String::class.java, String::class.serializer(), value)
        }
    }

    private class UserIdProperty(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: Int,
    ): ReadWriteProperty<Any?, Int> {
        /**
         * Uses the same pattern with java.lang.Integer. For userId the default handed to getData
         * is -1, which isUserLoggedIn treats as logged out.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return storage.getData(key, Int::class.javaObjectType, Int::class.serializer(), default) as Int
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            storage.setData(key, Int::class.javaObjectType, Int::class.serializer(), value)
        }
    }

    private class UserReferralCodeProperty(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: String,
    ): ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return storage.getData(key, String::class.java, String::class.serializer(), default) as String
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            storage.setData(key, String::class.java, String::class.serializer(), value)
        }
    }

    private class ServerTimeProperty(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: Long,
    ): ReadWriteProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
            // Long counterpart using java.lang.Long; the default passed for serverTime is 0.
            return storage.getData(key, Long::class.javaObjectType, Long::class.serializer(), default) as Long
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
            storage.setData(key, Long::class.javaObjectType, Long::class.serializer(), value)
        }
    }

    /**
     * Backs userRegistered, which logout sets to false.
     */
    private class UserRegisteredProperty(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: Boolean,
    ): ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return storage.getData(key, Boolean::class.javaObjectType, Boolean::class.serializer(), default) as Boolean
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            storage.setData(key, Boolean::class.javaObjectType, Boolean::class.serializer(), value)
        }
    }

    /**
     * Backs the background-check flag. Its default of false reads as not informed until
     * noticeDriverBackgroundInformed stores true.
     */
    private class BackgroundCheckInformedProperty(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: Boolean,
    ): ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            return storage.getData(key, Boolean::class.javaObjectType, Boolean::class.serializer(), default) as Boolean
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            storage.setData(key, Boolean::class.javaObjectType, Boolean::class.serializer(), value)
        }
    }
}
