/*
 * Holds a constraint flag and an integer start time as one immutable value.
 */
package app.prebook

data class PickedDateState(
    val hasConstraint: Boolean,
    val startTime: Int,
)
