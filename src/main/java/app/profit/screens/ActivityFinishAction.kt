/*
 * Callback that finishes the held Activity, or does nothing when it is null.
 */
package app.profit.screens

import android.app.Activity

class ActivityFinishAction(
    private val activity: Activity?
): Function0<Unit> {
    override fun invoke() {
        if (activity != null)
            activity.finish()
    }
}
