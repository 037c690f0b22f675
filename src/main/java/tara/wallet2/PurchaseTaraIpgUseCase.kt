/*
 * Sends a purchase request for the given account and amount, together with the current token.
 */
package tara.wallet2

internal class PurchaseTaraIpgUseCase(
    private val bralaVexRepository: RideRepository, private val taraGetTokenUseCase: GetTaraTokenUseCase
) {

    suspend fun execute(
        walletAccountId: String, amount: String
    ) {
        // A null token throws NullPointerException here, before any request is made, and the
        // amount is passed through as an unparsed string.
        bralaVexRepository.purchaseRequest(
            taraGetTokenUseCase.execute()!!, walletAccountId, amount
        )
    }
}
