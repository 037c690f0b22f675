/*
 * Sheet events; Dismiss is the only one and carries no data.
 */
package app.resources7

sealed class SheetEvent {
    object Dismiss : SheetEvent()
}
