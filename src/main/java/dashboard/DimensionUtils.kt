/*
 * Converts dp to pixels by the display's density, e.g. 16 dp at density 2.0 gives 32.
 */
package dashboard

import android.content.Context

object DimensionUtils {
    fun dp(value: Int, context: Context): Float = value * context.resources.displayMetrics.density
}
