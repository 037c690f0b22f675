/*
 * Pairs a display title with a route string and has no behavior.
 */
package theme

class RouteItem(
    val title: String,
    val route: String
)
