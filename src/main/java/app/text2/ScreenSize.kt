package app.text2

import android.content.res.Resources

/** The height of the screen in dp, from [resources] (the system's when there are none). */
fun getScreenSize(resources: Resources?): Float =
    (resources ?: Resources.getSystem()).displayMetrics.let { it.heightPixels / it.density }
