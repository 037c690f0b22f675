package usecase

import app.plate.model.IncreaseCredit

/**
 * Starts charging the user's credit by [amount]; the answer carries the payment to finish.
 */
interface CreditIncreaseUseCase {
    suspend operator fun invoke(amount: Long): IncreaseCredit
}
