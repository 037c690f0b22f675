package app.passenger.ride

import androidx.navigation.NavDirections

/** A screen that takes navigation from its host (the home screens). */
interface Navigator {
    fun navigate(navDirections: NavDirections)
}
