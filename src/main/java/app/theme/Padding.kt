/*
 * Holds twelve caller-supplied Dp spacings with no defaults, so the field names do not fix their
 * sizes.
 */
package app.theme

import androidx.compose.ui.unit.Dp

data class Padding(
    val padding2: Dp,
    val padding4: Dp,
    val padding6: Dp,
    val padding8: Dp,
    val padding10: Dp,
    val padding12: Dp,
    val padding14: Dp,
    val padding16: Dp,
    val padding20: Dp,
    val padding24: Dp,
    val padding32: Dp,
    val padding36: Dp
) {
}
