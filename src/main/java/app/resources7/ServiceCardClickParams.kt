/*
 * Carries the selected service type, an optional link and a core-service flag.
 */
package app.resources7

import taxi.tap30.passenger.domain.entity.AppServiceType

data class ServiceCardClickParams(
    val selectedService: AppServiceType,
    val link: String?,
    val isCoreService: Boolean
)
