/*
 * Provides ApplicationTypeStore as the ApplicationTypeSource, and resolves no dependencies from
 * the scope.
 */
package app.resources7

import app.servicetype.ApplicationTypeSource
import app.servicetype.ApplicationTypeStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val ApplicationTypeSourceDefinition: Scope.(ParametersHolder) -> ApplicationTypeSource = { ApplicationTypeStore() }
