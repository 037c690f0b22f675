package intents

import android.content.Context
import android.content.Intent

/** Starts [intent] only when some installed activity can handle it; otherwise nothing happens. */
fun Context.startActivityIfExists(intent: Intent) {
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    }
}
