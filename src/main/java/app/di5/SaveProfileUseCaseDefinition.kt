package app.di5

import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore
import org.koin.core.scope.Scope
import app.session.SaveProfileUseCase
import app.passenger.ride.UserRepository
import org.koin.core.parameter.ParametersHolder

internal object SaveProfileUseCaseDefinition :
    (Scope, ParametersHolder) -> SaveProfileUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveProfileUseCase {
        // This uses the same AuthProvider and AuthTokenStore types as PriceInfoUpdateFrequencyUseCaseDefinition,
        // so both use cases receive whatever the scope holds.
        return SaveProfileUseCase(
            useCaseExecutor = scope.get<AuthProvider>(),
            postExecutionThread = scope.get<AuthTokenStore>(),
            userRepository = scope.get<UserRepository>()
        )
    }
}
