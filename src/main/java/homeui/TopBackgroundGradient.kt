package homeui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import taxi.tapsi.passengers.R

/** The background behind the top part of the ride request: white at the top, fading out over the map. */
fun topBackgroundGradient(context: Context): Drawable =
    GradientDrawable().apply {
        orientation = GradientDrawable.Orientation.TOP_BOTTOM
        colors = intArrayOf(ContextCompat.getColor(context, R.color.white), Color.TRANSPARENT)
    }
