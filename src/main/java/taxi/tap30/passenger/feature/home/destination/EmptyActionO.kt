/*
 * A no-argument callback singleton whose invoke body is intentionally empty.
 */
package taxi.tap30.passenger.feature.home.destination

object EmptyActionO : () -> Unit {

    override operator fun invoke() {
        // no op
    }

}
