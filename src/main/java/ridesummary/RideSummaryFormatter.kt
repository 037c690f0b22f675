/*
 * Holds the Android context passed in at construction.
 */
package ridesummary

import android.content.Context

class RideSummaryFormatter(
    private val context: Context
)
