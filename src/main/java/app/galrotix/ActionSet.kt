/*
 * Models zero, one or two Actions as a sealed hierarchy, so a when over it can cover every case,
 * and toString gives each variant a short label.
 */
package app.galrotix

sealed class ActionSet {
    data class SingleActionSet(val action: Action) : ActionSet() {
        override fun toString(): String {
            return "Single Action"
        }
    }

    data class DoubleActionSet(
        val firstAction: Action,
        val secondAction: Action,
    ) : ActionSet() {
        override fun toString(): String {
            return "Double Action"
        }
    }

    object NoActionSet : ActionSet() {
        override fun toString(): String {
            return "None"
        }
    }
}
