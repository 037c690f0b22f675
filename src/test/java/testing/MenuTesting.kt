package testing

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import auth.user.UserStatusStore2
import navigation.MenuDestination
import org.robolectric.Robolectric
import passenger.server.LoyaltyEndpoints
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.MenuActivity
import taxi.tapsi.passengers.R

/** MenuActivity opened at [destination], as the side menu opens it; returns its nav host. */
fun menuHost(destination: MenuDestination): NavHostFragment {
    val intent = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("menu_destination", destination)
    val activity = Robolectric.buildActivity(MenuActivity::class.java, intent).setup().get()
    return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
}

/**
 * Signs [phone] in as an idle passenger, a club [member] (none if null) with a finished ride for each of [rideStars],
 * and opens the menu's [destination]; returns its nav host.
 */
fun clubMenu(
    app: StandInApp, phone: String, member: LoyaltyEndpoints.Member? = LoyaltyEndpoints.Member(birthDate = 0L),
    rideStars: List<Int> = emptyList(), destination: MenuDestination = MenuDestination.LoyaltyHome,
): NavHostFragment {
    val user = app.signIn(phone)
    app.koin.get<UserStatusStore2>().updateUserStatus(UserStatus.ActiveStatus.Idle(user.id))
    val loyalty = LoyaltyEndpoints.store(app.server)
    if (member != null) loyalty.members[user.id] = member
    rideStars.forEach { loyalty.finishRide(user.id, it) }
    return menuHost(destination)
}
