package app.profit.screens

import parameters.ParametersHolder
import parameters.parametersOf

object CreditHistoryParametersProvider : () -> ParametersHolder {

    /**
     * Builds a holder with a single null parameter on every call.
     */
    override fun invoke(): ParametersHolder {
        return parametersOf(null)
    }
}
