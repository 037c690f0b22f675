package app.signup

import analytics3.Referrer
import analytics3.ScopeRegistration
import app.passenger.ride.UserRepository
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.User
import usecase.CoroutineUseCase

/**
 * Completes the registration of the signed-in user with the given profile and referrer, and keeps
 * the registered user on the device.
 */
class SignUpUseCase(
    private val registrationRepository: ScopeRegistration,
    private val userRepository: UserRepository,
) : CoroutineUseCase<Pair<Profile, Referrer>, User>() {

    override suspend fun coroutine(params: Pair<Profile, Referrer>): User {
        val user = registrationRepository.signUp(params.first, params.second)
        userRepository.saveUser(user)
        return user
    }
}
