/*
 * Sends the edited ride settings to the ride API, then stores the ride it returns through
 * PaymentSettingsApi.setRide. Before storing, the driver location in the returned ride is replaced
 * with the one from the ride passed in.
 */
package app.delivery.contact

import ridestate.PaymentSettingsApi
import passenger.api.RideApi2
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride

class UpdateRideSetting(
    private val rideRepository: RideApi2,
    private val setRideUseCase: PaymentSettingsApi,
) {
    suspend fun execute(
        ride: Ride,
        places: List<Place>,
        isShowingValues: Boolean,
        remainedDeliveryLeft: Int? = null,
        peykContacts: List<DeliveryContact>
    ) {
        // isShowingValues is sent as isReturnMessagesEnabled, and remainedDeliveryLeft, which
        // defaults to null, is sent as remainedDeliverLeft.
        val resultRide = rideRepository.updateRideSettings(
            rideId = ride.id,
            places = places,
            isReturnMessagesEnabled = isShowingValues,
            remainedDeliverLeft = remainedDeliveryLeft,
            peykContactList = peykContacts
        )
        // If the returned ride has no driver, the stored ride has none either, whatever driver the
        // input ride had.
        val driver = resultRide.driver
        // The updated ride keeps the driver location known from the current ride
        setRideUseCase.setRide(resultRide.copy(driver=driver?.copy(location = ride.driver?.location)))
    }
}
