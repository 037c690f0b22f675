package taxi.tap30.passenger.feature.home.destination

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment

/** Starts [intent] for a result; where no app on the device handles it, nothing opens. */
fun Fragment.safeNavigate(intent: Intent, requestCode: Int) {
    try {
        startActivityForResult(intent, requestCode)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
