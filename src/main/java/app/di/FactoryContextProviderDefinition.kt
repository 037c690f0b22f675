/*
 * Supplies a ContextProvider by wrapping the Context bound in the scope in a
 * ContextStringProvider.
 */
package app.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.resources.ContextProvider
import app.resources.ContextStringProvider

/**
 * Lookups by the ContextProvider type, such as the ride status options definition, receive this
 * implementation.
 */
val FactoryContextProviderDefinition: Function2<Scope, ParametersHolder, ContextProvider> =
    { scope: Scope, _: ParametersHolder ->
        val context: Context = scope.get()
        ContextStringProvider(context)

    }
