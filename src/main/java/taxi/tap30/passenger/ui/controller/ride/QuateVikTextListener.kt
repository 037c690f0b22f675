/*
 * Forwards each text string it receives to the legacy in-ride screen's quateVik method.
 */
package taxi.tap30.passenger.ui.controller.ride

class QuateVikTextListener(private val screen: InRideLegacyScreen) : (String) -> Unit {

    override fun invoke(quateVikText: String): Unit = screen.quateVik(quateVikText)
}
