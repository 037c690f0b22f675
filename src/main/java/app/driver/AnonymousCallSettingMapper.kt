/*
 * Converts the domain anonymous-call setting into its API DTO, copying its three flags unchanged.
 */
package app.driver

import taxi.tap30.api.AnonymousCallSettingDto
import taxi.tap30.passenger.domain.entity.AnonymousCallSetting

fun AnonymousCallSetting.mapToAnonymousCallSetting(): AnonymousCallSettingDto = AnonymousCallSettingDto(
    enabled = enabled,
    activated = activated,
    available = available
)
