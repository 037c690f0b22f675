/*
 * Implements RideRepository by forwarding each call to BralaVexApi. Arguments are wrapped into
 * request DTOs, and only the needed part of each response is returned to callers.
 */
package tara.wallet

import tara.model.WalletOption
import tara.wallet2.RideRepository
import taxi.tap30.passenger.feature.ride.tara_wallet.data.SendTaraOtpRequestDto
import taxi.tap30.passenger.feature.ride.tara_wallet.data.TaraPurchaseRequestDto

class RemoteBralaVexRepository(private val taraIpgApi: BralaVexApi) : RideRepository {

    override suspend fun register() {
        taraIpgApi.register()
    }

    override suspend fun deactivate() {
        taraIpgApi.deactivate()
    }

    override suspend fun sendOtp(mobile: String, nationalCode: String): Long {
        // Only the countdown from the response data is returned.
        return taraIpgApi.sendOtp(SendTaraOtpRequestDto(mobile, nationalCode)).data.countdown
    }

    override suspend fun getAccounts(otp: String): List<WalletOption> {
        // The account list in the response data is converted to wallet options through toAccounts.
        return taraIpgApi.getAccounts(otp).run { data.toAccounts() }
    }

    override suspend fun purchaseRequest(accountNumber: String, otp: String, title: String) {
        taraIpgApi.purchaseRequest(TaraPurchaseRequestDto(accountNumber, otp, title))
    }
}
