package app.util2

import android.content.res.Resources
import kotlin.math.roundToInt

/** Sizes for the view-based (imperative) UI: density-independent pixels to screen pixels. */
object DimenUtils {
    @JvmStatic
    fun getImperativeUiDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

fun getImperativeUiDp(dp: Int): Int = DimenUtils.getImperativeUiDp(dp)
