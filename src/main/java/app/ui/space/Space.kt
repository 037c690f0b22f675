@file:JvmName("SpaceComposable")

package app.ui.space

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** An empty square gap of [space] between composables; [SpaceKt.Space_8Feqmps] emits it. */
@Composable
fun Space(space: Dp) {
    SpaceKt.Space_8Feqmps(space.value, currentComposer, 0)
}

/** `Modifier.size(size.dp)`, in the form the Java body of [Space] can call. */
fun squareModifier(size: Float): Modifier = Modifier.size(size.dp)
