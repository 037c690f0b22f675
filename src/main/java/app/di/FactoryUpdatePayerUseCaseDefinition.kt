/*
 * Builds an UpdatePayerUseCase for Koin, resolving its single dependency from the calling scope by
 * the type that the constructor declares.
 */
package app.di

import app.delivery.contact.UpdatePayerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

object FactoryUpdatePayerUseCaseDefinition: Function2<Scope, ParametersHolder, UpdatePayerUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdatePayerUseCase {
        return UpdatePayerUseCase(
            scope.get()
        )
    }
}
