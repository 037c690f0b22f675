package app.api.errors

import extensions.dp

/** Sizes of the ride map's markers. */
object DestinationConfig {
    /** Width and height of the car marker's bitmap, in pixels. */
    val carsSize: Int
        get() = 36.dp
}
