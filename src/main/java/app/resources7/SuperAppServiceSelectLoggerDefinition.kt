/*
 * Builds SuperAppServiceSelectLogger from a single dependency Koin resolves from the scope by its
 * type.
 */
package app.resources7

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import superapp.SuperAppServiceSelectLogger

val SuperAppServiceSelectLoggerDefinition: Scope.(ParametersHolder) -> SuperAppServiceSelectLogger = { SuperAppServiceSelectLogger(get()) }
