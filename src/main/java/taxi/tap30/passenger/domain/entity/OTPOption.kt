package taxi.tap30.passenger.domain.entity

/**
 * How the one-time login code reaches the user: by text message or by an automated call.
 */
enum class OTPOption {
    SMS,
    RoboCall
}
