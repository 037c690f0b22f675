package app.util2

import android.content.Context
import taxi.tap30.passenger.domain.entity.TimeEpoch

fun TimeEpoch.toLocaleFormat(context: Context): String = timeMillis.toLocaleFormat(context)
