package app.compose

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

private const val SMALLEST_SCREEN_WIDTH_DP = 360

/** This size, or [smallest] on the smallest screens (narrower than 360 dp). */
@Composable
fun Dp.setOnSmallestScreen(smallest: Dp): Dp =
    if (LocalConfiguration.current.screenWidthDp < SMALLEST_SCREEN_WIDTH_DP) smallest else this

/** [Dp.setOnSmallestScreen] in the call form `setOnSmallestScreen(32.dp, 16.dp)`. */
@Composable
@JvmName("setOnSmallestScreenOf")
fun setOnSmallestScreen(size: Dp, smallest: Dp): Dp = size.setOnSmallestScreen(smallest)

/** Whether the screen of [configuration] is wider and taller than [size]. */
fun isScreenBiggerThanSizeOf(configuration: Configuration, size: DpSize): Boolean =
    configuration.screenWidthDp > size.width.value && configuration.screenHeightDp > size.height.value
