/*
 * Bundles the activity widget, service grid, static data and optional update info into one value.
 */
package app.superapp2

import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import taxi.tap30.passenger.domain.entity.StaticData

data class SuperAppInit(
    val activityWidget: ActivityWidget,
    val serviceGrid: ServiceGrid,
    val staticData: StaticData,
    val optionalUpdate: OptionalUpdateInfo?
)
