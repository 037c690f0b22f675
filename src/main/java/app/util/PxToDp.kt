package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

/**
 * Converts pixels to a dp value with the density of the current composition.
 */
@Composable
fun pxToDp(px: Float): Float = with(LocalDensity.current) { px.toDp().value }
