/*
 * Builds sample data for previews. It holds a full InRideSettingsViewModel.State, filled in by
 * position, and a single Place.
 */
package app.ride.editdestination

import app.di.InRideSettingsViewModel
import app.state.IdleState
import app.state.Success
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Payer
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.RideStatus

val rideSettingViewModelState = InRideSettingsViewModel.State(
    RideStatus.DRIVER_ASSIGNED,
    AppServiceType.Delivery,
    Payer.SENDER,
    PaymentMethod.Cash,
    Place.fixture,
    (1..2).map {
        Place.fixture.copy("آدرس $it")
    },
    listOf(), true, 5,
    Success(60000L), 0, "123", false,
    5, IdleState, 5,
    (1..2).map {
        Place.fixture.copy("آدرس $it")
    },
    true,
    Payer.SENDER
)

/**
 * The preview uses this place directly as the only entry of its places list.
 */
val place = Place(
    "آدرس",
    "آدرس بلند",
    Coordinates(1.9, 1.0)
)
