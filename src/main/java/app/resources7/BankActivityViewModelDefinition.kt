/*
 * Creates BankActivityViewModel for Koin, with a CoroutineDispatcherProvider from the scope as its
 * only constructor argument.
 */
package app.resources7

import app.flow.CoroutineDispatcherProvider
import app.bankactivity.BankActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BankActivityViewModelDefinition : Function2<Scope, ParametersHolder, BankActivityViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BankActivityViewModel {
        // The dispatcher provider is resolved without a qualifier, so it is the default binding of
        // that type.
        return BankActivityViewModel(coroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null))
    }
}
