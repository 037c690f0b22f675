/*
 * Zero-argument predicate that ignores all context and returns false on every call.
 */
package taxi.tap30.passenger.ui.controller.ride

class AlwaysFalse : () -> Boolean {
    override fun invoke() = false
}
