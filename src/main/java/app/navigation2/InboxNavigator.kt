/*
 * Implements InboxNavigation by opening fragment destinations through FragmentActivity, except
 * that the home page goes to MenuActivity's Inbox when the inbox feature flag is on.
 */
package app.navigation2

import android.app.Activity
import deeplink.FragmentDestination
import navigation.MenuDestination
import app.feature.FeatureFlags
import app.passenger.ride.InboxNavigation
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MenuActivity

class InboxNavigator : InboxNavigation {
    override fun openFullPage(activity: Activity) {
        FragmentActivity.showFragment(activity,FragmentDestination.FullPageDestination)
    }

    override fun openHomePage(activity: Activity) {
        // The flag is read on each call rather than cached here, so every navigation uses its
        // current value.
        if (FeatureFlags.isInboxEnabled.enabled){
            MenuActivity.show(activity,MenuDestination.Inbox)
        }else{
            FragmentActivity.showFragment(activity,FragmentDestination.HomeDestination)
        }
    }
}
