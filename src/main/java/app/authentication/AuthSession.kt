/*
 * Declares the session's reads and writes. getUserState returns a StateFlow, so a collector gets
 * the current User2 at once; userEvents is a Flow of Booleans. None of the members suspend.
 */
package app.authentication

import app.plate.model.Profile
import app.plate.model.User2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The signed-in pack user kept on the device. */
interface AuthSession {
    fun userEvents(): Flow<Boolean>
    fun getUser(): User2
    fun getUserState(): StateFlow<User2>
    fun isDriverBackgroundInformed(): Boolean
    fun isUserLoggedIn(): Boolean
    fun loadProfile(): Profile
    fun loadUser(): User2
    fun logout()
    fun noticeDriverBackgroundInformed(informe: Boolean)
    fun saveProfile(profile: Profile)
    fun saveUser(user: User2)
}
