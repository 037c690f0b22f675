/*
 * Opens the chat screen for a ride. It builds a VelbeTix destination from the ride and its
 * driver's profile and vehicle, then hands it to the ChatNavigator taken from the default Koin
 * scope.
 */
package ride.chat

import android.app.Activity
import app.passenger.ride.ChatNavigator
import deeplink.FragmentDestination
import org.koin.android.ext.android.getDefaultScope
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.fullCarInfo
import taxi.tap30.passenger.domain.entity.fullName

fun Activity.navigateToChat(ride: Ride) {

    // Without a driver nothing happens; a null chat room id instead throws at the non-null
    // assertion below.
    val driver = ride.driver ?: return
    val phoneNumber = driver.profile.phoneNumber
    getDefaultScope().get<ChatNavigator>().showFragment(
        this,
        FragmentDestination.VelbeTix(
            rideId = ride.id,
            chatRoomId = ride.chatConfig.chatRoomId!!,
            phoneNumber.orEmpty(),
            driver.profile.fullName,
            driver.vehicle.fullCarInfo ?: "",
            driver.vehicle.plateNumber
        )
    )
}
