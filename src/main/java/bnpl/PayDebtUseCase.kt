/*
 * Pays the debt through the repository, returning its result unchanged.
 */
package bnpl

import wallet.BnplRepository

class PayDebtUseCase(private val bnplRepository: BnplRepository) {

    suspend operator fun invoke() = bnplRepository.payDebt()

}
