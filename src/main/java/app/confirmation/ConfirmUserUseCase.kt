/*
 * Runs the code confirmation, then stores the returned user locally, and hands the whole result
 * back.
 */
package app.confirmation

import analytics3.ScopeRegistration
import app.passenger.ride.UserRepository
import phone.PhoneNumber
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.UserTacInfo
import usecase.CoroutineUseCase

/**
 * Confirms the one-time code sent to [Params.phoneNumber]; the confirmed user is kept on the
 * device.
 */
class ConfirmUserUseCase(
    private val registrationRepository: ScopeRegistration,
    private val userRepository: UserRepository,
) : CoroutineUseCase<ConfirmUserUseCase.Params, UserTacInfo>() {

    override suspend fun coroutine(params: Params): UserTacInfo {
        // Params fields map onto arguments with different names: tokens becomes deviceInfo and uid
        // becomes packageName.
        val userTacInfo = registrationRepository.confirm(
            phoneNumber = params.phoneNumber.value,
            code = params.confirmationCode,
            deviceInfo = params.tokens,
            packageName = params.uid,
        )
        // Saving happens only after confirm returns. If confirm throws, nothing is saved and the
        // exception propagates.
        userRepository.saveUser(userTacInfo.user)
        // Returns the full result, not just the saved user.
        return userTacInfo
    }

    data class Params(
        val phoneNumber: PhoneNumber,
        val confirmationCode: String,
        val tokens: DeviceInfo,
        val uid: String,
    )
}
