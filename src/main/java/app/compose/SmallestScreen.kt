package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

private const val SMALLEST_SCREEN_WIDTH_DP = 360

/** This size, or [smallest] on the smallest screens (narrower than 360 dp). */
@Composable
fun Dp.setOnSmallestScreen(smallest: Dp): Dp =
    if (LocalConfiguration.current.screenWidthDp < SMALLEST_SCREEN_WIDTH_DP) smallest else this

/** [Dp.setOnSmallestScreen] in the call form `setOnSmallestScreen(32.dp, 16.dp)`. */
@Composable
@JvmName("setOnSmallestScreenOf")
fun setOnSmallestScreen(size: Dp, smallest: Dp): Dp = size.setOnSmallestScreen(smallest)
