package taxi.tap30.passenger.domain.entity

/**
 * The ways the code can be sent again, and the seconds to wait before asking.
 */
data class RegisterOrLoginResponse(
    val otpOption: List<OTPOption>,
    val countDown: Int
)
