/*
 * Maps the static data DTO onto the domain StaticData entity.
 */
package app.superapp.dto

import taxi.tap30.passenger.domain.entity.StaticData

fun StaticDataDto.toStaticData() =
    StaticData(
        callCenterNumberDto,
        serverTimeDto,
        tavanyabUrlDto ?: "https://landings.service.example/tavanyab"
    )
