package app.di

import passenger.preview.ButtonColors
import passenger.preview.ImageConfig
import passenger.preview.RideAction

/**
 * Only action is optional and defaults to null. Every other field must be given.
 */
data class RideStatusOptions(
    val title: String,
    val description: String?,
    val type: ButtonColors,
    val action: RideAction? = null,
    val imageConfig: ImageConfig,
)
