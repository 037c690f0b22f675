/*
 * Satisfies requests for AppServiceExecutor with a CurrentServiceTypeUseCase, whose three
 * constructor arguments Koin resolves by type.
 */
package app.resources7

import app.executor.AppServiceExecutor
import app.servicetype.CurrentServiceTypeUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val AppServiceExecutorDefinition: Scope.(ParametersHolder) -> AppServiceExecutor = { CurrentServiceTypeUseCase(get(), get(), get()) }
