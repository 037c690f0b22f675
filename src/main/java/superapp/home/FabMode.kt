/*
 * Two data-free singleton modes; a when over FabMode can be exhaustive.
 */
package superapp.home

sealed class FabMode {
    object FabModeNone : FabMode()
    object FabModeIdle : FabMode()
}
