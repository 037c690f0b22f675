/*
 * Adapts the auth session to the session cache interface by exposing its user state as the user
 * flow.
 */
package authentication.data

import app.authentication.AuthSession
import app.plate.model.SessionCacheUseCase
import app.plate.model.User2
import kotlinx.coroutines.flow.StateFlow

internal class UserRepositoryAdapter(
	private val userRepository: AuthSession
) : SessionCacheUseCase {

	override val userFlow: StateFlow<User2?>
		get() = userRepository.getUserState()
}
