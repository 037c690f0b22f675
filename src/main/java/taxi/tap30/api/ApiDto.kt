/*
 * Maps network DTOs to domain objects: a smart location converts its nested place and type through
 * the other mappers, and direct-debit config is kept only when enabled.
 */
package taxi.tap30.api

import app.profile.DirectDebitConfig
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.domain.entity.Place

fun DirectDebitAppConfigDto?.toDirectDebitConfig(): DirectDebitConfig? {
    return when {
        // A null receiver or a false enable gives null; otherwise the five fields pass by
        // position, so their order must match the DirectDebitConfig constructor.
        this == null || !enable -> null
        else -> DirectDebitConfig(
            banks,
            maxTransactionAmounts,
            durations,
            maxDailyTransactionCounts,
            autoCharge
        )
    }
}

fun PlaceDto.toPlace() = Place(
    shortAddress = shortAddress,
    address = address,
    location = location
)

fun SmartLocationDto.toSmartLocation() = SmartLocation(
    id = id,
    place = place.toPlace(),
    title = title,
    type = type.toType(),
    iconId = iconId
)

/**
 * With no else branch, this exhaustive when stops compiling until any new DTO type is mapped.
 */
fun SmartLocationTypeDto.toType() = when (this) {
    SmartLocationTypeDto.SUGGESTION -> SmartLocationType.SUGGESTION
    SmartLocationTypeDto.FAVORITE -> SmartLocationType.FAVORITE
    SmartLocationTypeDto.DESTINATION -> SmartLocationType.DESTINATION
}
