package tara.wallet2

import tara.model.WalletOption

/** The passenger's Tara wallet: registration, one-time passwords, accounts and purchases. */
interface RideRepository {
    suspend fun register()
    suspend fun deactivate()
    suspend fun sendOtp(mobile: String, nationalCode: String): Long
    suspend fun getAccounts(otp: String): List<WalletOption>
    suspend fun purchaseRequest(accountNumber: String, otp: String, title: String)
}
