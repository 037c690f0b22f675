/*
 * Sends the new name and family to the auth remote source and returns the user it sends back,
 * suspending until it is done.
 */
package app.authentication

import app.plate.model.AuthUseCases
import app.plate.model.User2
import authentication.data.AuthRemoteSource

class UpdateUser(
    private val authenticationRepository: AuthRemoteSource,
) : AuthUseCases {
    override suspend operator fun invoke(name: String, family: String): User2 {
        return authenticationRepository.updateUser(name, family)
    }
}
