package app.destination2

import app.ride.getPreBookId
import app.startup2.StartupDestination
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class RideDestinationSource(
    private val splashNullableDestinationDataCheck: DataHolder<Ride>
) : DestinationSource<StartupDestination>(), DestinationChain.DestinationStep {

    // Only rides that are still in progress lead to a destination.
    override fun canHaveDestination(): Boolean =
        splashNullableDestinationDataCheck.canHandleDestination() &&
            when (splashNullableDestinationDataCheck.data.status) {
                RideStatus.FINDING_DRIVER,
                RideStatus.DRIVER_ASSIGNED,
                RideStatus.DRIVER_ARRIVED,
                RideStatus.ON_BOARD -> true

                else -> false
            }

    /**
     * Call only after canHaveDestination() returns true. DataHolder.data throws when the ride is
     * null.
     */
    override fun getDestination(): StartupDestination = with(splashNullableDestinationDataCheck.data) {
        when (status) {
            // Statuses other than the four accepted by canHaveDestination() fall through to
            // NoDestination.
            RideStatus.DRIVER_ASSIGNED,
            RideStatus.DRIVER_ARRIVED,
            RideStatus.ON_BOARD -> StartupDestination.DriverOnTheWay

            RideStatus.FINDING_DRIVER -> {
                // A pre-book id sends a ride that is still finding a driver to
                // PreBookBrateNor instead of BrateNor.
                if(getPreBookId() != null) StartupDestination.PreBookBrateNor(this)
                else StartupDestination.BrateNor(this)
            }

            else -> StartupDestination.NoDestination
        }
    }
}
