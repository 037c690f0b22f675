/*
 * Builds a BralaVexRegistrationViewModel from five scope lookups passed in constructor order,
 * where the first three types are inferred from the constructor and the last two are named, and
 * Koin throws if any binding is missing.
 */
package app.di

import app.errors2.DefaultErrorParser
import app.flow.CoroutineDispatcherProvider
import app.bralavex.viewmodel.BralaVexRegistrationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

object ViewModelBralaVexRegistrationDefinition: Function2<Scope, ParametersHolder, BralaVexRegistrationViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BralaVexRegistrationViewModel {
        return BralaVexRegistrationViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get<DefaultErrorParser>(),
            scope.get<CoroutineDispatcherProvider>()
        )
    }
}
