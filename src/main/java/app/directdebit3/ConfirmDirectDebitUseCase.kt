/*
 * Passes the confirmation code and second code to the repository's confirmCode call, suspending
 * until it finishes.
 */
package app.directdebit3

import repository.DirectDebitRepository

class ConfirmDirectDebitUseCase(
  private val directDebitRepository: DirectDebitRepository,
) {

  suspend fun execute(
    confirmationCode: String,
    secondCode: String,
  ) {
    directDebitRepository.confirmCode(confirmationCode, secondCode)
  }
}
