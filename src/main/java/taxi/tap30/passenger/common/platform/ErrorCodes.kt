package taxi.tap30.passenger.common.platform

/**
 * Server error codes that the app answers with its own screens.
 */
enum class ErrorCodes(val id: String) {
    NOT_SIGNED_UP_IN_LOYALTY("NOT_SIGNED_UP_IN_LOYALTY"),
    FORCE_UPDATE("FORCE_UPDATE"),
    USER_BLOCKED("USER_BLOCKED"),
    TAC_NOT_APPROVED("TAC_NOT_APPROVED")
}
