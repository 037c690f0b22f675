package superapp.home

import androidx.navigation.NavDirections
import app.ride.navigation2.NavigationActions

// Navigation directions of the super app screen, delegating to the shared actions
class SuperAppActions {
    /**
     * Companion functions let callers build directions without an instance and pass them to
     * navigate.
     */
    companion object {
        fun actionSuperAppToHome(): NavDirections = NavigationActions.actionSuperAppToHome()
        
        fun openWebView(link: String): NavDirections = NavigationActions.openWebView(link)
        
        fun openPack(): NavDirections = NavigationActions.openPack()
    }
}
