/*
 * A single shared Float callback that does nothing with the value it receives.
 */
package taxi.tap30.passenger.ui.controller.ride

object FloatNoOpHandler : (Float) -> Unit {

  override fun invoke(
    value: Float,
  ) {
  }
}
