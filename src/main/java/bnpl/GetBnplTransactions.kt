/*
 * Fetches one page of transactions, passing page and size unchanged to the repository.
 */
package bnpl

import wallet.BnplRepository
import wallet.Transaction

class GetBnplTransactions(private val bnplRepository: BnplRepository) {

    suspend fun execute(page: Int, size: Int): List<Transaction> =
        bnplRepository.getTransactions(page, size)
}
