/*
 * Creates CountdownViewModel for Koin, supplying the unqualified CoroutineDispatcherProvider from
 * the scope as its dispatcher source.
 */
package app.resources7

import app.flow.CoroutineDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import taxi.tap30.passenger.feature.home.CountdownViewModel

object CountdownViewModelDefinition : Function2<Scope, ParametersHolder, CountdownViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountdownViewModel {
        // Resolution throws if no CoroutineDispatcherProvider is registered.
        return CountdownViewModel(coroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null))
    }
}
