/*
 * Groups a title, an optional description, button colours, an optional action and image settings;
 * only the action has a default.
 */
package app.di

import passenger.preview.ButtonColors
import passenger.preview.ImageConfig
import passenger.preview.Action

data class RideStatusOptions(
    val title: String,
    val description: String?,
    val type: ButtonColors,
    val action: Action? = null,
    val imageConfig: ImageConfig,
)
