package auth.user

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import taxi.tap30.core.usecase.UserStatus

internal class UserStatusStore : UserStatusRepository {

    /**
     * Conflated, so it keeps only the latest status, which new collectors receive first.
     */
    private val userStatusState = ConflatedBroadcastChannel<UserStatus>()

    override val currentUserStatus: UserStatus?
        get() = userStatusState.valueOrNull

    override val userAuthStatusStream: Flow<UserStatus>
        get() = userStatusState.asFlow().distinctUntilChanged()

    override fun updateUserStatus(userStatus: UserStatus) {
        // An equal status is not re-sent, and the send result is discarded.
        if (userStatusState.valueOrNull != userStatus) userStatusState.trySend(userStatus).isSuccess
    }
}
