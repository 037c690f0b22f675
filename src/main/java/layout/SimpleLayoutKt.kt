/*
 * Composable that measures and places its content with the SimpleLayoutPolicy measure policy,
 * applying the caller's modifier.
 */
package layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
fun SimpleLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(content = content, modifier = modifier, measurePolicy = SimpleLayoutPolicy)
}
