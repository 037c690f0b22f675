/*
 * The user's pay-later eligibility; the ssn, contract and user id may each be null.
 */
package taxi.tap30.passenger.domain.entity

data class BNPLUserSetting(
    val ssn: String?,
    val isEligible: Boolean,
    val contract: Contract?,
    val userId: String?
)
