/*
 * Turns a component DTO into the domain SuperAppComponent, translating the service type string
 * into an enum.
 */
package app.superapp.dto

import app.superapp2.SuperAppComponent
import taxi.tap30.passenger.domain.entity.AppServiceType

fun SuperAppComponentDto.toSuperAppComponent() =
    SuperAppComponent(
        when (serviceTypeDto) {
            "CAB" -> AppServiceType.Cab
            "DELIVERY" -> AppServiceType.Delivery
            "PACK" -> AppServiceType.Pack
            "INTER_CITY" -> AppServiceType.InterCity
            else -> AppServiceType.Others
        },
        titleDto,
        descriptionDto,
        imageDto,
        statusDto,
        callToActionLink,
        isCoreService,
        badgeDto?.toBadge()
    )
