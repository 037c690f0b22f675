/*
 * Assembles SendFcmToken from the UserRepository and DeviceInfoStore resolved from the scope.
 */
package app.di5

import passenger.api.DeviceInfoStore
import org.koin.core.scope.Scope
import app.session.SendFcmToken
import app.passenger.ride.UserRepository
import org.koin.core.parameter.ParametersHolder

internal object SendFcmTokenDefinition :
    (Scope, ParametersHolder) -> SendFcmToken {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SendFcmToken {
        // Named arguments map DeviceInfoStore onto deviceInfoRepository, so reordering these lines
        // does not change which value each parameter receives.
        return SendFcmToken(
            userRepository = scope.get<UserRepository>(),
            deviceInfoRepository = scope.get<DeviceInfoStore>()
        )
    }
}
