package chat.di

import android.content.Intent
import taxi.tap30.passenger.domain.entity.Ride

/** Builds the intent that opens the chat with the driver of the ride. */
interface VelbeTixIntentProvider {
    fun buildIntent(ride: Ride): Intent
}
