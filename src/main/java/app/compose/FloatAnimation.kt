package app.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable

/** The value animated towards this one each time it changes. */
@Composable
fun Float.animate(): Float = animateFloatAsState(this).value
