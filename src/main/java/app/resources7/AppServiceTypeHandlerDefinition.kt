/*
 * Binds the AppServiceTypeHandler abstraction to a SetServiceTypeUseCase, so callers asking Koin
 * for the handler receive that use case.
 */
package app.resources7

import app.servicetype.ApplicationTypeSource
import app.servicetype.SetServiceTypeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.executor.AppServiceTypeHandler

object AppServiceTypeHandlerDefinition : Function2<Scope, ParametersHolder, AppServiceTypeHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppServiceTypeHandler {
        // ApplicationTypeSource is passed as serviceRepository, and resolution fails if no
        // unqualified binding of it exists.
        return SetServiceTypeUseCase(
            serviceRepository = scope.get(ApplicationTypeSource::class, null, null)
        )
    }
}
