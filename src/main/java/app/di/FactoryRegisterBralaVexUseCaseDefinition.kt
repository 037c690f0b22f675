/*
 * Builds a RegisterBralaVexUseCase for Koin from the RideRepository found in the calling scope,
 * and Koin throws if no RideRepository definition can be reached from it.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2
import tara.wallet2.RegisterBralaVexUseCase
import tara.wallet2.RideRepository

object FactoryRegisterBralaVexUseCaseDefinition: Function2<Scope, ParametersHolder, RegisterBralaVexUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterBralaVexUseCase {
        return RegisterBralaVexUseCase(
            scope.get<RideRepository>()
        )
    }
}
