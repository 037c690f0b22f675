package restart

import android.content.Context

/**
 * Starts the app anew, as after a change of language or theme.
 */
interface AppRestarter {
    fun restartApp(context: Context)
}
