/*
 * Koin parameters provider that always returns one parameter holding null.
 */
package app.profit.screens

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object CreditHistoryParametersProvider : () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        return parametersOf(null)
    }
}
