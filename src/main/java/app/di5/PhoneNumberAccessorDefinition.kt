/*
 * Supplies a PhoneNumberAccessor by constructing a CallCenterNumberStore with no arguments;
 * neither the scope nor the parameters are read.
 */
package app.di5

import org.koin.core.scope.Scope
import app.phone.PhoneNumberAccessor
import data.store.CallCenterNumberStore
import org.koin.core.parameter.ParametersHolder

internal object PhoneNumberAccessorDefinition :
    (Scope, ParametersHolder) -> PhoneNumberAccessor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PhoneNumberAccessor {
        return CallCenterNumberStore()
    }
}
