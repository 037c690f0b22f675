/*
 * Builds the Intent that opens the home screen with a VelbeTix deep link for a ride. The link
 * carries the ride id, the chat room id and the driver's name, phone, car and plate.
 */
package app.velbetix

import android.content.Context
import android.content.Intent
import chat.di.VelbeTixIntentProvider
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.fullCarInfo
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

class VelbeTixIntentFactory(private val context: Context) : VelbeTixIntentProvider {
    override fun buildIntent(ride: Ride): Intent {
        // With no driver, an empty Intent is returned. With a driver, chatRoomId is asserted
        // non-null, and a missing phone or car info becomes an empty string.
        return ride.driver?.let { driver ->
            MainActivity.getHomeIntentForBackground(
                context,
                DeepLinkDefinition.VelbeTix(
                    rideId = ride.id,
                    chatRoomId = ride.chatConfig.chatRoomId!!,
                    driverName = driver.profile.fullName,
                    driverPhoneNumber = driver.profile.phoneNumber.orEmpty(),
                    driverCarModel = driver.vehicle.fullCarInfo.orEmpty(),
                    driverPlate = driver.vehicle.plateNumber
                )
            )
        } ?: Intent()
    }
}
