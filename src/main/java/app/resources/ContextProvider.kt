package app.resources

import androidx.annotation.StringRes

/** Gives the app's string resources, formatted with the given arguments. */
interface ContextProvider {
    fun getString(@StringRes res: Int, vararg formatArgs: Any?): String
}
