/*
 * Builds a new ShowDialogRequestBus on each invoke, so whether it is shared depends on how it is
 * registered.
 */
package app.di5

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import taxi.tap30.api.ShowDialogRequestBus

object ShowDialogBusFactory : (Scope, ParametersHolder) -> ShowDialogRequestBus {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ShowDialogRequestBus()
}
