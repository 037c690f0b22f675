package app.di5

import passenger.api.RideApi2
import app.api.errors.AuthProvider
import app.api.errors.AuthTokenStore
import org.koin.core.scope.Scope
import ride.PriceInfoUpdateFrequencyUseCase

internal object TripCoordinatorDefinition : (Scope, fp.a_2) -> PriceInfoUpdateFrequencyUseCase {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): PriceInfoUpdateFrequencyUseCase {
        // All three dependencies come from the same scope. If any one is missing, this call throws
        // before the use case exists.
        return PriceInfoUpdateFrequencyUseCase(
            authProvider = scope.get<AuthProvider>(),
            authTokenStore = scope.get<AuthTokenStore>(),
            api = scope.get<RideApi2>()
        )
    }
}
