/*
 * Provides a ServiceImplementation for ServiceContract; it needs no dependencies, so no scope
 * lookups occur.
 */
package app.resources7

import app.service.ServiceContract
import app.service.ServiceImplementation
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ServiceContractDefinition: Scope.(ParametersHolder) -> ServiceContract = {
    ServiceImplementation()
}
