/*
 * A provider's registration icon, link and text, plus a gray logo; any of these may be null.
 */
package taxi.tap30.passenger.domain.entity

data class ProviderInfo(
    val registrationIconUrl: String?,
    val registrationLink: String?,
    val registrationText: String?,
    val grayLogo: String?
)
