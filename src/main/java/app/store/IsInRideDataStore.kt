package app.store

import taxi.tap30.passenger.domain.entity.Ride

/**
 * The ride the passenger is in (saved on each status update, cleared when the ride ends).
 */
class IsInRideDataStore : InMemoryDataStore<Ride>()
