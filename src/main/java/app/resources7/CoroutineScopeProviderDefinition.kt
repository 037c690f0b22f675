/*
 * Binds CoroutineScopeProvider to CoroutineScopeProviderImpl, built on the dispatcher provider
 * that Koin resolves from the constructor parameter's type. The ParametersHolder is not read.
 */
package app.resources7

import app.fenbenix.CoroutineScopeProvider
import app.fenbenix.CoroutineScopeProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoroutineScopeProviderDefinition : Function2<Scope, ParametersHolder, CoroutineScopeProvider> {
    override fun invoke(
      scope: Scope,
      parametersHolder: ParametersHolder
    ): CoroutineScopeProvider {
      return CoroutineScopeProviderImpl(
          coroutineDispatcherProvider = scope.get()
      )
    }
  }
