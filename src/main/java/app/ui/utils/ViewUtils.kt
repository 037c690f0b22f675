/*
 * Extension helpers for ride screens: navigating to search with optional shared-element extras,
 * rasterizing drawables into ARGB bitmaps, formatting stop minutes with locale digits, and
 * replacing a color's alpha. The functions are independent and keep no state.
 */
package app.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.ride.navigation2.RideNavigationDirections
import app.resources7.R
import app.util2.toLocaleDigits
import taxi.tap30.passenger.domain.entity.Coordinates

fun NavController.navigateToSearch(
    startIcon: View,
    endIcon: View,
    titleText: View,
    backgroundView: View,
    currentLocation: Coordinates?,
    obligatoryServiceSlug: String?
) {
    // On API 21 and above the four views are paired with transition names so the search screen can
    // animate them as shared elements; older devices navigate to the same destination without
    // extras.
    if (Build.VERSION.SDK_INT >= 21) {
        val iconExtras = FragmentNavigatorExtras(
            startIcon to "startIcon",
            endIcon to "endIcon",
            titleText to "searchText",
            backgroundView to "backgroundImage"
        )
        navigate(
            RideNavigationDirections.actionHomeToSearch(
                currentLocation,
                obligatoryServiceSlug,
                null
            ), iconExtras
        )
    } else {
        navigate(
            RideNavigationDirections.actionHomeToSearch(
                currentLocation,
                obligatoryServiceSlug,
                null
            )
        )
    }
}

fun Context.drawableIdtoBitmap(drawableId: Int): Bitmap {
    var drawable = ContextCompat.getDrawable(this, drawableId)
    // Before Lollipop the drawable is wrapped for compatibility and mutated so changes do not
    // affect other users of the same resource.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        drawable = DrawableCompat.wrap(drawable!!).mutate()
    }
    // The bitmap takes the drawable's intrinsic size, and setBounds stretches the drawable over
    // the whole canvas.
    val bitmap = Bitmap.createBitmap(
        drawable!!.intrinsicWidth,
        drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun Context.drawabletoBitmap(drawable: Drawable): Bitmap {
    // Same rasterizing steps as drawableIdtoBitmap, for a drawable the caller already has.
    var drawable = drawable
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        drawable = DrawableCompat.wrap(drawable!!).mutate()
    }
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}

fun Int.toStopTimeFormat(context: Context): String =
    if (this == 0) {
        context.getString(R.string.without_stop)
    } else "$this ${context.getString(R.string.minute)}".toLocaleDigits()

@ColorInt
fun Int.withAlpha(alpha: Int) =
    Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))
