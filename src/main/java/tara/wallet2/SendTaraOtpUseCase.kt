/*
 * Sends an OTP to the phone using the current token and returns the repository's Long result.
 */
package tara.wallet2

internal class SendTaraOtpUseCase(
    private val bralaVexRepository: RideRepository, private val taraGetTokenUseCase: GetTaraTokenUseCase
) {

    suspend fun execute(
        phone: String
    ): Long {
        return bralaVexRepository.sendOtp(phone, taraGetTokenUseCase.execute()!!)
    }
}
