/*
 * Resolves string resources, with optional format arguments, by delegating to the wrapped Android
 * Context.
 */
package app.resources

import android.content.Context
import androidx.annotation.StringRes

class ContextStringProvider constructor(val context: Context) : ContextProvider {
    override fun getString(@StringRes res: Int, vararg formatArgs: Any?): String = context.getString(res, *formatArgs)
}
