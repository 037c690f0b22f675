package app.di5

import passenger.api.DeviceInfoStore
import org.koin.core.scope.Scope
import app.session.SendFCMToken
import app.passenger.ride.UserRepository

internal object WalletRepositoryDefinition :
    (Scope, fp.a_2) -> SendFCMToken {
    override fun invoke(scope: Scope, parametersHolder: fp.a_2): SendFCMToken {
        // Both arguments come from the scope. A missing UserRepository or DeviceInfoStore makes
        // this throw.
        return SendFCMToken(
            userRepository = scope.get<UserRepository>(),
            deviceInfoStore = scope.get<DeviceInfoStore>()
        )
    }
}
