/*
 * Adapts an Activity into a no-argument callback that performs its back press.
 */
package app.profit.screens

import android.app.Activity

class ActivityBackPressAction(
    private val activity: Activity?
) : () -> Unit {
    override fun invoke() {
        activity!!.onBackPressed()
    }
}
