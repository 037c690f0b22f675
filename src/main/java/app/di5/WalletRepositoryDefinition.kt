package app.di5

import passenger.api.DeviceInfoStore
import org.koin.core.scope.Scope
import app.session.SendFCMToken
import app.passenger.ride.UserRepository
import org.koin.core.parameter.ParametersHolder

internal object WalletRepositoryDefinition :
    (Scope, ParametersHolder) -> SendFCMToken {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SendFCMToken {
        // Both arguments come from the scope. A missing UserRepository or DeviceInfoStore makes
        // this throw.
        return SendFCMToken(
            userRepository = scope.get<UserRepository>(),
            deviceInfoStore = scope.get<DeviceInfoStore>()
        )
    }
}
