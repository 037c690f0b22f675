package app.appcontext

import android.content.Context

/**
 * Holds a [Context] so application resources can be reached outside the UI.
 *
 * As a [Context] is being kept, this class should only be used for non-UI purposes to avoid
 * memory leaks.
 * */
class AppContextHolder(val context: Context) {

    /**
     * package name of this application
     * */
    val packageName: String
        get() = context.packageName
}
