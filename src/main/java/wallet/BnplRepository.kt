/*
 * Declares the suspending pay-later calls: registering with an ssn, paging transactions, paying
 * the debt and cancelling the contract.
 */
package wallet

import taxi.tap30.passenger.domain.entity.BNPLUserSetting

interface BnplRepository {
    suspend fun register(ssn: String): BNPLUserSetting
    suspend fun getTransactions(page: Int, offset: Int): List<Transaction>
    suspend fun payDebt(): String
    suspend fun cancelContract()
}
