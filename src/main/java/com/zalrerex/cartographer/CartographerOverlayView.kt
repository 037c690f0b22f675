package com.zalrerex.cartographer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The layer above the map that holds the app's own views (labels, pins, view annotations). */
class CartographerOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
