/*
 * Keeps the most recent authentication status and streams it to collectors as it changes.
 */
package authentication.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class AuthStatusRepositoryImpl : AuthStatusRepository {
	private val authStatus = MutableStateFlow<AuthStatus?>(null)
	override fun authStatusFlow(): Flow<AuthStatus> {
		// Dropping the initial null makes collectors wait for the first update.
		return authStatus.filterNotNull()
	}

	override fun updateAuthStatus(authStatus: AuthStatus) {
		this.authStatus.value = authStatus
	}
}
