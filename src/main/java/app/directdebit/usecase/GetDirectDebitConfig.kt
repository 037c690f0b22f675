/*
 * Maps each emitted app config to its direct-debit section, so the resulting flow may emit null.
 */
package app.directdebit.usecase

import app.config.AppConfigRepository
import kotlinx.coroutines.flow.map

internal class GetDirectDebitConfig(
    private val appConfigDataStore: AppConfigRepository,
) {
    fun execute() = appConfigDataStore.appConfigFlow().map {
        it.directDebit
    }
}
