package ride.usecase

import app.network.error.stringPref
import taxi.tap30.passenger.domain.entity.RideId

/**
 * The line ride's price-finalization dialog: shown once, and only for a ride whose price the
 * passenger saw while it was still uncertain.
 */
interface RideFareCalculator {
    fun setUncertainPriceLine(rideId: RideId)
    fun canShowLinePriceFinalizationDialog(rideId: RideId): Boolean
    fun linePriceFinalizationDialogIsShown(rideId: RideId)
}

/**
 * The last ride ids are kept in preferences, so this holds across restarts.
 */
class RideFareCalculatorImpl : RideFareCalculator {

    private var uncertainPriceRideId by stringPref("LINE_UNCERTAIN_PRICE_RIDE_ID", "")
    private var finalizationDialogRideId by stringPref("LINE_PRICE_FINALIZATION_DIALOG_RIDE_ID", "")

    override fun setUncertainPriceLine(rideId: RideId) {
        uncertainPriceRideId = rideId.id
    }

    override fun canShowLinePriceFinalizationDialog(rideId: RideId): Boolean =
        uncertainPriceRideId == rideId.id && finalizationDialogRideId != rideId.id

    override fun linePriceFinalizationDialogIsShown(rideId: RideId) {
        finalizationDialogRideId = rideId.id
    }
}
