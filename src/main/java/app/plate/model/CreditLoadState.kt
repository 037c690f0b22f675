/*
 * Models credit loading as in progress, failed, or loaded with credit, currency and default
 * charge.
 */
package app.plate.model

sealed class CreditLoadState {
    object Loading : CreditLoadState()
    object Failed : CreditLoadState()
    data class LoadedCreditAndCurrency(
        val credit: LoadedCredit,
        val currency: LoadedCurrency,
        val defaultChargeAmount: Long
    ) : CreditLoadState()
}
