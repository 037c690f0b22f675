/*
 * Builds the auth Koin module, whose singletons are created on first request.
 */
package app.auth

import org.koin.core.module.Module
import org.koin.dsl.module

fun authModule(): Module {
    return module(createdAtStart = false, moduleDeclaration = AuthModuleDefinitions)
}
