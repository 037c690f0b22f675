package app.resources7

import app.flow.CoroutineDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import taxi.tap30.passenger.feature.home.CountdownViewModel

/**
 * Dispatchers come from CoroutineDispatcherProvider, passed as the parameter named it.
 */
object CountdownViewModelDefinition : Function2<Scope, ParametersHolder, CountdownViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): CountdownViewModel {
        return CountdownViewModel(coroutineDispatcherProvider = p1.get(CoroutineDispatcherProvider::class, null, null))
    }
}
