package dimension

import android.content.res.Resources

/** This many dp in pixels of the device's display, unrounded (for stroke widths and elevations). */
val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
