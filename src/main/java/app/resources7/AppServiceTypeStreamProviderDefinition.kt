/*
 * Answers AppServiceTypeStreamProvider lookups with a SelectedServiceTypeUseCase built from one
 * scope-resolved dependency; injected parameters are ignored.
 */
package app.resources7

import app.executor.AppServiceTypeStreamProvider
import app.servicetype.SelectedServiceTypeUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val AppServiceTypeStreamProviderDefinition: Scope.(ParametersHolder) -> AppServiceTypeStreamProvider = {
    SelectedServiceTypeUseCase(get())
}
