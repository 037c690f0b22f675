/*
 * Holds one preview composable that draws ArrowContainer in the theme's disableGray color, with
 * each of three arrows given its own alpha.
 */
package app.animation

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.state.stable
import app.ui.theme.disableGray
import androidx.compose.foundation.layout.ColumnScope

internal object ArrowContainerPreviews {
    /**
     * The alphas 0.4, 0.6 and 1.0 are passed through stable() first, and count = 3 matches the
     * three listed values.
     */
    internal val lambda1: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-1662105109, false) @Composable { _: ColumnScope ->
        ArrowContainer(
            color = MaterialTheme.colors.disableGray,
            alphaArrays = floatArrayOf(0.4f, 0.6f, 1.0f).stable(),
            count = 3
        )
    } as @Composable ColumnScope.() -> Unit
}
