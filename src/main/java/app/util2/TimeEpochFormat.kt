/*
 * Formats an epoch time by wrapping its milliseconds in a Timestamp and using that type's locale
 * formatting.
 */
package app.util2

import android.content.Context
import app.time.Timestamp
import taxi.tap30.passenger.domain.entity.TimeEpoch

fun TimeEpoch.toLocaleFormat(context: Context): String = Timestamp(timeMillis).toLocaleFormat(context)
