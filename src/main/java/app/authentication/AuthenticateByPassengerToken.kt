package app.authentication

import authentication.data.AuthRemoteSource

class AuthenticateByPassengerToken(
    private val addAccountUseCase: AddAccountUseCase,
    private val authenticationRepository: AuthRemoteSource,
) {
    /**
     * The cab token is traded for a pack token, which then becomes an account.
     */
    suspend operator fun invoke(cabToken: String) {
        val token = authenticationRepository.getTokenByCabToken(cabToken)
        addAccountUseCase(token)
    }
}
