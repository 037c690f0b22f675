package util

import android.location.Location
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CurrentLocation

fun Location.toTap30Location(): Coordinates = Coordinates(latitude, longitude)

fun Location.toCurrentLocation(): CurrentLocation = CurrentLocation(toTap30Location())
