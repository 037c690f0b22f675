package taxi.tap30.passenger.domain.usecase

import analytics3.mapToProfile
import app.passenger.ride.UserRepository
import app.resources7.SsnVerificationRequest
import app.resources7.UserVerificationApi

/**
 * Sends the national code for verification and keeps the profile the server returns.
 */
class VerifySsnUseCase(
    private val userVerificationApi: UserVerificationApi,
    private val userRepository: UserRepository
) {
    suspend fun execute(ssn: String) {
        val response = userVerificationApi.verifySsn(SsnVerificationRequest(ssn))
        userRepository.saveProfile(mapToProfile(response.data.profileDto))
    }
}
