package app.authentication

import authentication.data.AuthRemoteSource

class AuthenticateByPassengerToken(
    private val addAccountUseCase: AddAccountUseCase,
    private val authenticationRepository: AuthRemoteSource,
) {
    /**
     * A null cab token is sent as is; the returned token then becomes an account.
     */
    suspend operator fun invoke(cabToken: String?) {
        val token = authenticationRepository.getTokenByCabToken(cabToken)
        addAccountUseCase(token)
    }
}
