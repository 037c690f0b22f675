package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * This colour, animated from the value the call site showed before.
 */
@Composable
fun Color.animate(): Color = animateColorAsState(this).value
