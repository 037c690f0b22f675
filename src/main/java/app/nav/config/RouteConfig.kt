/*
 * Groups a route's mutable style, text variant, optional provider and icon.
 */
package app.nav.config

data class RouteConfig(
    var state: IconStyle,
    var type: RouteType,
    var action: IconProvider?,
    var icon: RouteIcon,
)
