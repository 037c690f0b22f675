/*
 * Singleton supplier of Koin parameters holding the single string literal MONTHLY_PROFIT, for
 * injection calls that take a parameter factory.
 */
package app.profit.screens

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object MonthlyProfitParameters : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf("MONTHLY_PROFIT")
    }
}
