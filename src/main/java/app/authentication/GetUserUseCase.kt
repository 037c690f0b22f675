/*
 * Fetches the current user from the auth remote source; it must be called from a coroutine.
 */
package app.authentication

import app.plate.model.User2
import authentication.data.AuthRemoteSource

class GetUserUseCase(
    private val authenticationRepository: AuthRemoteSource,
) {
    suspend operator fun invoke(): User2 = authenticationRepository.getUser()
}
