package app.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The value animated towards this one each time it changes. */
@Composable
fun Float.animate(): Float = animateFloatAsState(this).value

/** The value animated towards this one each time it changes. */
@Composable
fun Int.animate(): Int = animateIntAsState(this).value

/** The colour animated towards this one each time it changes. */
@Composable
fun Color.animate(): Color = animateColorAsState(this).value
