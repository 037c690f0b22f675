/*
 * Implements ChatNavigator by handing the activity and destination straight to
 * FragmentActivity.showFragment, adding no logic of its own.
 */
package app.navigation2

import android.app.Activity
import deeplink.FragmentDestination
import app.passenger.ride.ChatNavigator
import taxi.tap30.passenger.FragmentActivity

class FragmentNavigator:ChatNavigator {
    override fun showFragment(activity: Activity, fragmentDestination: FragmentDestination) {
        FragmentActivity.showFragment(activity,fragmentDestination)
    }
}
