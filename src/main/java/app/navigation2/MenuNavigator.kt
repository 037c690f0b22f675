/*
 * Shows each menu destination in MenuActivity, but first parses the uri of a UriDestination that
 * has one and hands it to the injected BankRedirectHandler; the destination is shown whether or
 * not that step throws.
 */
package app.navigation2

import android.app.Activity
import android.net.Uri
import app.credit.di.BankRedirectHandler
import navigation.MenuDestination
import navigation.RouteNavigator
import taxi.tap30.passenger.MenuActivity

internal class MenuNavigator(private val updatePaymentStatus: BankRedirectHandler) : RouteNavigator {
    override fun navigate(activity: Activity, destination: MenuDestination) {
        if (destination is MenuDestination.UriDestination) {
            destination.uri?.let {
                // Failures while handling the redirect uri are ignored
                runCatching {
                    updatePaymentStatus.execute(Uri.parse(it))
                }
            }
        }
        MenuActivity.show(activity, destination)
    }
}
