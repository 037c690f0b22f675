/*
 * Builds the NavDirections the splash screen navigates with: each function pairs an action id with
 * a Bundle that holds that action's arguments under fixed keys.
 */
package splash

import android.os.Bundle
import androidx.navigation.NavDirections
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo
import app.update.ForceUpdateInfo
import taxi.tapsi.passengers.R

/** Where the splash screen goes next (actions of splash_view in main_nav_graph). */
object SplashDirections {
    /**
     * One private implementation serves all three actions; it only returns the id and bundle it
     * was built with.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /** Terms to approve: text, link and version (the TAC sheet's arguments). */
    fun actionSplashToTac(url: String, text: String, version: Int): NavDirections =
        Action(
            R.id.action_splash_to_tac,
            Bundle().apply {
                putString("url", url)
                putString("text", text)
                putInt("version", version)
            },
        )

    /**
     * putSerializable accepts the value because OptionalUpdateInfo is Serializable, and the
     * receiver must read it back under the same key.
     */
    fun actionSplashToOptionalUpdate(optionalUpdate: OptionalUpdateInfo): NavDirections =
        Action(R.id.action_splash_to_optional_update, Bundle().apply { putSerializable("optionalUpdate", optionalUpdate) })

    fun actionSplashToForceUpdate(forceUpdate: ForceUpdateInfo): NavDirections =
        Action(R.id.action_splash_to_force_update, Bundle().apply { putSerializable("forceUpdate", forceUpdate) })
}
