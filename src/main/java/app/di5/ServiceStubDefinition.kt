/*
 * Koin definition that returns a new ServiceStub built with no arguments; the scope and parameters
 * are not read.
 */
package app.di5

import app.store.ServiceStub
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ServiceStubDefinition : (Scope, ParametersHolder) -> ServiceStub {
    override fun invoke(directScope: Scope, args: ParametersHolder): ServiceStub {
        return ServiceStub()
    }
}
