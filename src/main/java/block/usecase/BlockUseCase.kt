package block.usecase

import app.phone.PhoneNumberAccessor

/**
 * The call-centre number a blocked passenger can call.
 */
class BlockUseCase(private val callCenterNumberDataStore: PhoneNumberAccessor) {
    val callCenterNumber: String
        get() = callCenterNumberDataStore.number?.value.orEmpty()
}
