/*
 * Uploads the stored cloud messaging token when the device info store flags that an update is
 * needed.
 */
package app.session

import app.passenger.ride.UserRepository
import passenger.api.DeviceInfoStore
import usecase.CoroutineUseCase

class SendFcmToken(
    private val userRepository: UserRepository,
    private val deviceInfoRepository: DeviceInfoStore
) : CoroutineUseCase<Unit, Boolean>() {
    override suspend fun coroutine(input: Unit): Boolean {
        if (deviceInfoRepository.isUpdateFCMTokenNeeded().not())
            return false

        // A null token skips the upload and keeps the flag set, but the method still returns true.
        deviceInfoRepository.getCloudMessagingToken()?.let {
            userRepository.sendFCMDeviceToken(it)
            deviceInfoRepository.setFCMUpdateNeeded(false)
        }

        return true
    }
}
