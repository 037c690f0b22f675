package app.resources7

import usecase.SuperAppInitUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import superapp.GetSuperAppInitUseCase

internal object SuperAppInitUseCaseDefinition  : Function2<Scope, ParametersHolder, SuperAppInitUseCase> {
        /**
         * Declared as SuperAppInitUseCase, so consumers depend only on the interface. All fourteen
         * dependencies, including three analytics trackers, resolve from the scope by type.
         */
        override fun invoke(
            scope: Scope,
            parametersHolder: ParametersHolder
        ): SuperAppInitUseCase = GetSuperAppInitUseCase(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
        )
    }
