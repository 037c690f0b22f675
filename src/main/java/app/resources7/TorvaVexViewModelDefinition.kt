/*
 * Koin definition that builds TorvaVexViewModel with only the coroutine dispatcher provider; it
 * ignores injection parameters, so it gets no per-screen arguments at creation.
 */
package app.resources7

import app.flow.CoroutineDispatcherProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ixdadex.TorvaVexViewModel

internal object TorvaVexViewModelDefinition : Function2<Scope, ParametersHolder, TorvaVexViewModel> {
    @Override
    override fun invoke(scope: Scope, parameters: ParametersHolder): TorvaVexViewModel {
        return TorvaVexViewModel(
            scope.get(CoroutineDispatcherProvider::class, null, null)
        )
    }

}
