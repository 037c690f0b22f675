/*
 * Holds the elevation scale as seven named Dp values, from zero up to elevation24.
 */
package app.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

@Stable
data class Elevation(
    val zero: Dp,
    val elevation2: Dp,
    val elevation4: Dp,
    val elevation6: Dp,
    val elevation8: Dp,
    val elevation16: Dp,
    val elevation24: Dp
)
