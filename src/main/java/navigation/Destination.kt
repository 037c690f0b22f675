package navigation

/** The component catalogue's pages; a component's page is [ComponentRoute] followed by its route. */
sealed class Destination(val route: String) {
    object ComponentRoute : Destination("component/")
}
