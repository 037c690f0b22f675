package auth.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.core.usecase.UserStatus

internal class UserStatusStore : UserStatusStore2 {

    /**
     * Keeps only the latest status, which new collectors receive first; null until one is set.
     */
    private val userStatusState = MutableStateFlow<UserStatus?>(null)

    override fun getCurrentUserStatus(): UserStatus? = userStatusState.value

    override fun getUserAuthStatusStream(): Flow<UserStatus> = userStatusState.filterNotNull()

    override fun updateUserStatus(userStatus: UserStatus) {
        // An equal status is not re-sent.
        userStatusState.value = userStatus
    }
}
