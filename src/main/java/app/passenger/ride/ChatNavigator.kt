package app.passenger.ride

import android.app.Activity
import deeplink.FragmentDestination

/** Opens a fragment destination (such as the chat) from any activity. */
interface ChatNavigator {
    fun showFragment(activity: Activity, fragmentDestination: FragmentDestination)
}
