/*
 * Exposes the favorite feature's dependency definitions as a Koin module.
 */
package app.resources6

import org.koin.core.module.Module
import org.koin.dsl.module

fun favoriteModule(): Module = module(moduleDeclaration = FavoriteModuleDefinition)
