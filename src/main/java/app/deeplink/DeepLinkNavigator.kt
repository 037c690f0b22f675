/*
 * Both overloads open DeepLinkActivity with the token under "extra_token", "isBank" set to true
 * and the launcher category added. The activity overload starts it directly. The fragment overload
 * starts it through the fragment with request code 11, so the result returns to that fragment.
 */
package app.deeplink

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import navigation.ScreenNavigator
import taxi.tap30.passenger.util.deeplink.DeepLinkActivity

class DeepLinkNavigator : ScreenNavigator {
    override fun navigate(activity: Activity, token: String) {
        val intent = Intent(activity, DeepLinkActivity::class.java)
            .putExtra("extra_token", token)
            .putExtra("isBank", true)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        activity.startActivity(intent)
    }

    override fun navigate(fragment: Fragment, activity: Activity, token: String) {
        val intent = Intent(activity, DeepLinkActivity::class.java)
            .putExtra("extra_token", token)
            .putExtra("isBank", true)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        fragment.startActivityForResult(intent, 11)
    }
}
