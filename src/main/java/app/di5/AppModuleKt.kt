/*
 * Builds the Koin module from the AppModule declaration, created lazily.
 */
package app.di5

import org.koin.core.module.Module
import org.koin.dsl.module

fun daggerModule(): Module = module(createdAtStart = false, AppModule)
