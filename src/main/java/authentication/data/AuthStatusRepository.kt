package authentication.data

import kotlinx.coroutines.flow.Flow

/** Whether the pack user is signed in, as it changes. */
interface AuthStatusRepository {
    fun authStatusFlow(): Flow<AuthStatus>
    fun updateAuthStatus(authStatus: AuthStatus)
}
