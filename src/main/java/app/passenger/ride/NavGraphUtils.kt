/*
 * Replaces the controller's graph with a freshly inflated main graph that starts at the super-app
 * graph, returning the same controller.
 */
package app.passenger.ride

import androidx.navigation.NavController
import taxi.tapsi.passengers.R

fun NavController.changeGraphDestination(): NavController {
    val navGraph = navInflater.inflate(R.navigation.main_nav_graph)
    // Update start destination
    navGraph.setStartDestination(R.id.super_app_nav_graph)
    graph = navGraph
    return this
}
