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
    /**
     * Emits the origin row, one row per destination, then the add row, and rebuilds only when
     * origin or destinations change.
     */
    fun execute(): Flow<List<RouteConfig>> {
        return getRideUseCase.getRide()
            .filterNotNull()
            .map { it.origin to it.destinations }
            .distinctUntilChanged()
            .map { (origin, destinations) ->

                val originConfig = RouteConfig(
                    iconStyle = IconStyle.Tonal,
                    routeType = RouteType.Standard(origin.address),
                    trailingIcon = null,
                    icon = RouteIcon.Origin,
                )
                val destinationsConfig = destinations.map {
                    RouteConfig(
                        iconStyle = IconStyle.Outlined,
                        routeType = RouteType.Standard(it.address),
                        trailingIcon = if (destinations.size > 1) {
                            IconProvider.FilledOption
                        } else {
                            IconProvider.Edit
                        },
                        icon = RouteIcon.Destination,
                    )

                }
                val addConfig = RouteConfig(
                    iconStyle = IconStyle.Filled,
                    routeType = RouteType.Add,
                    trailingIcon = null,
                    icon = RouteIcon.Plus
                )
                // With no destinations the list has two rows, origin then add.
                listOf(originConfig) + destinationsConfig + addConfig
            }
    }
}
