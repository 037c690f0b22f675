package com.zalrerex.cartographer

/** The point of a marker's icon that sits on its location, as fractions of the icon's size. */
enum class Anchor(val x: Float, val y: Float) {
    ANCHOR_CENTER(0.5f, 0.5f),
    ANCHOR_BOTTOM(0.5f, 1f),
}
