/*
 * Wraps the given string in a PhoneNumber and stores it as the accessor's current number.
 */
package app.phone

import phone.PhoneNumber

class SetCallCenterNumberUseCase(private val callCenterNumberDataStore: PhoneNumberAccessor) {
    fun execute(callCenterNumber: String) {
        callCenterNumberDataStore.number = PhoneNumber(callCenterNumber)
    }
}
