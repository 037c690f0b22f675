/*
 * Assembles the domain SuperAppInit from its DTO.
 */
package app.superapp.dto

import app.superapp2.SuperAppInit

/**
 * Each nested DTO goes through its own mapper, while optionalUpdate is passed on as is.
 */
fun SuperAppInitDto.toSuperApp() =
    SuperAppInit(
        activityWidgetDto.toActivityWidget(),
        serviceGridDto.toServiceGrid(),
        staticDataDto.toStaticData(),
        optionalUpdate
    )
