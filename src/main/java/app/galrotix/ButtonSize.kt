package app.galrotix

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Button heights; a circle chip is as wide as it is high.
 */
enum class ButtonSize(val height: Dp, val iconSize: Dp) {
    Small(32.dp, 16.dp),
    Medium(40.dp, 20.dp),
    Large(48.dp, 24.dp),
}
