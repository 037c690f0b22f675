package taxi.tap30.passenger.domain.entity

/**
 * The status by its server name; null or an unknown name is NOT_CHECKED.
 */
fun getSsnVerificationStatusFromString(status: String?): SsnVerificationStatus =
    SsnVerificationStatus.values().firstOrNull { it.name == status } ?: SsnVerificationStatus.NOT_CHECKED
