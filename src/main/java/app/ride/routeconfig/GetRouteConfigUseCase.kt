/*
 * Maps the current ride into the ordered list of route rows shown for it: an origin row, then one
 * row per destination, then a row for adding a stop. Emissions with a null ride are skipped.
 */
package app.ride.routeconfig

import app.nav.config.IconProvider
import app.nav.config.IconStyle
import app.nav.config.RouteConfig
import app.nav.config.RouteIcon
import app.nav.config.RouteType
import ridestate.GetRideUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetRouteConfigUseCase(
    private val getRideUseCase: GetRideUseCase
) {
    fun execute(): Flow<List<RouteConfig>> {
        return getRideUseCase.getRide()
            .filterNotNull()
            .map { it.origin to it.destinations }
            .distinctUntilChanged()
            .map { (origin, destinations) ->

                val originConfig = RouteConfig(
                    state = IconStyle.IconStyleTonal.INSTANCE,
                    type = RouteType.Standard(origin.address),
                    action = null,
                    icon = RouteIcon.OriginIcon,
                )
                val destinationsConfig = destinations.map {
                    RouteConfig(
                        state = IconStyle.IconStyleOutlined.INSTANCE,
                        type = RouteType.Standard(it.address),
                        action = if (destinations.size > 1) {
                            IconProvider.FilledOptionIconProvider.INSTANCE
                        } else {
                            IconProvider.EditIconProvider.INSTANCE
                        },
                        icon = RouteIcon.DestinationIcon,
                    )

                }
                val addConfig = RouteConfig(
                    state = IconStyle.IconStyleFilled.INSTANCE,
                    type = RouteType.AddType,
                    action = null,
                    icon = RouteIcon.PlusIcon
                )
                // The list size is the destination count plus two; for example, two destinations
                // give origin, destination, destination, add.
                listOf(originConfig) + destinationsConfig + addConfig
            }
    }
}
