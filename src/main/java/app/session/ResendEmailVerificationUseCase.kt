/*
 * Forwards the email to the repository to request another verification email.
 */
package app.session

import app.passenger.ride.UserRepository

class ResendEmailVerificationUseCase constructor(
    private val userRepository: UserRepository
) {
    suspend fun execute(email: String) {
        userRepository.resendEmailVerification(email)
    }
}
