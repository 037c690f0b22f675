/*
 * Lists the three text variants a route row can show: titled, description-only, or add.
 */
package app.nav.config

sealed interface RouteType {

    data class WithTitle(
        val title: String,
        val description: String,
    ) : RouteType

    data class Standard(
        val description: String,
    ) : RouteType

    object AddType : RouteType
}
