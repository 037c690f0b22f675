/*
 * Zero-argument Boolean function that returns false on every call.
 */
package taxi.tap30.passenger.ui.controller.ride

class AlwaysFalseProvider : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
