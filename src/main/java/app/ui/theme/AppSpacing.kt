package app.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing values: zero is 0dp, default is 2dp and medium is 4dp.
 */
object AppSpacing {
    val default = 2.dp
    val zero = 0.dp
    val medium = 4.dp
}
