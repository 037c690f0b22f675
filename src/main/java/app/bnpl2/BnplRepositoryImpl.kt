/*
 * Implements the wallet BNPL repository over BnplApi, unwrapping the response data field and
 * mapping the DTOs to domain values.
 */
package app.bnpl2

import app.driver.toBNPLContract
import wallet.BnplRepository

class BnplRepositoryImpl(val api: BnplApi) : BnplRepository {

    override suspend fun register(ssn: String) =
        api.register(RegisterRequestDto(ssn)).data.bnplContractDto.toBNPLContract()

    override suspend fun getTransactions(page: Int, offset: Int) =
        api.getTransactions(page, offset).data.toTransaction()

    override suspend fun payDebt() = api.payBNPLDebt().data.getLink()

    /**
     * The API result is ignored, and the function returns Unit.
     */
    override suspend fun cancelContract() {
        api.cancelContract()
    }
}
