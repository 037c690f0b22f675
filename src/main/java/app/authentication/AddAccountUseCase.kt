/*
 * Adds an account by handing the given token straight to the auth remote source.
 */
package app.authentication

import authentication.data.AuthRemoteSource

class AddAccountUseCase(
    private val authenticationRepository: AuthRemoteSource,
) {
    operator fun invoke(token: String) {
        authenticationRepository.addAccount(token)
    }
}
