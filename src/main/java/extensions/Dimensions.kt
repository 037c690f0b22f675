package extensions

import app.util2.getImperativeUiDp

/** This many dp in pixels of the device's display. */
val Int.dp: Int
    get() = getImperativeUiDp(this)

/** [dp] dp in pixels of the device's display, as a drawing size. */
fun getDp(dp: Int): Float = getImperativeUiDp(dp).toFloat()
