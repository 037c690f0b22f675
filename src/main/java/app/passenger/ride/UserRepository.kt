/*
 * Mixes suspend calls for server work with blocking reads of the saved profile and user. RxJava
 * types cover the anonymous call setting and the user events.
 */
package app.passenger.ride

import io.reactivex.Completable
import io.reactivex.Observable
import taxi.tap30.passenger.domain.entity.AnonymousCallSetting
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.User

/**
 * The signed-in passenger: kept on the device and synced with the server.
 */
interface UserRepository {
    suspend fun getProfile(): Profile
    suspend fun hasProfile(): Boolean
    /**
     * This read is synchronous, and UserNextStepProvider combines it with isAuthenticated to
     * choose between splash and sign-in.
     */
    fun isUserLoggedIn(): Boolean
    fun loadSavedProfile(): Profile
    fun loadSavedUser(): User
    suspend fun logOut(authorizationToken: String?, fcmToken: String?)
    suspend fun resendEmailVerification(email: String)
    suspend fun saveDeviceInfo(deviceInfo: DeviceInfo)
    fun saveProfile(profile: Profile): Boolean
    suspend fun saveUser(user: User): Boolean
    suspend fun sendFCMDeviceToken(fcmToken: String)
    fun setUserAnonymousCallSetting(anonymousCallSetting: AnonymousCallSetting): Completable
    fun userEvents(): Observable<Boolean>
}
