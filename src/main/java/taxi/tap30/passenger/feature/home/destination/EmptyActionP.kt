/*
 * A shared callback for no-argument slots that does nothing.
 */
package taxi.tap30.passenger.feature.home.destination

object EmptyActionP : () -> Unit {

    override operator fun invoke() {
        // no op
    }

}
