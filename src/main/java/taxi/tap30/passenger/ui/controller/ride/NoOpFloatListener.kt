/*
 * Ignores every Float it receives; one shared object suffices since nothing is stored.
 */
package taxi.tap30.passenger.ui.controller.ride

object NoOpFloatListener : Function1<Float, Unit> {
    override fun invoke(it: Float) = Unit
}
