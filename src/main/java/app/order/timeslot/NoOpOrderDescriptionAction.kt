/*
 * A shared callback object that does nothing when invoked.
 */
package app.order.timeslot

object NoOpOrderDescriptionAction : () -> Unit {
    override fun invoke() = Unit
}
