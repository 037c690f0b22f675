/*
 * Uses gateway payment unless direct debit is both selected and active; a direct debit payment
 * also refetches credit.
 */
package app.credit3

internal suspend fun DebitCreditViewModel.PayCoroutine(amount: Int): DirectDebitEffect? {
    return if (currentState.isDirectDebitSelected.not() ||
        currentState.isDirectDebitActive.not()
    ) {
        payIpg(amount)
    } else {
        directDebitPay(amount).also {
            fetchCredit()
        }
    }
}
