/*
 * Fetches the current token, then asks the repository for the wallet options tied to it.
 */
package tara.wallet2

import tara.model.WalletOption

internal class GetTaraAccountsUseCase(
    private val bralaVexRepository: RideRepository, private val taraGetTokenUseCase: GetTaraTokenUseCase
) {

    suspend fun execute(): List<WalletOption> {
        // A null token aborts with a bare Throwable before the repository is called.
        val token = taraGetTokenUseCase.execute() ?: throw Throwable()
        return bralaVexRepository.getAccounts(token)
    }
}
