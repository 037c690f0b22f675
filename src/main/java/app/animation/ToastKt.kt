/*
 * Shows a title as a themed banner that slides up, then slides down once a delay has passed.
 * ErrorToast only supplies the theme's error colours to Toast. Toast keeps two remembered states:
 * the last title it received and the title still on screen. A timed effect, keyed on the title,
 * clears the on-screen one.
 */
package app.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.compose.slideDown
import app.compose.slideUp
import app.compose.touchable
import kotlinx.coroutines.delay

@Composable
fun ErrorToast(
    title: String,
    modifier: Modifier = Modifier,
    duration: Long = 3000L
) {
    Toast(title, modifier, MaterialTheme.colors.error, MaterialTheme.colors.onError, duration)
}

@Composable
fun Toast(
    title: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    textColor: Color,
    duration: Long = 3000L
) {
    val visibleTitle = remember { mutableStateOf<String?>(title) }
    val currentTitle = remember { mutableStateOf<String?>(null) }
    // Only a changed title makes the toast visible again. Recomposing with the same title after it
    // has hidden keeps it hidden, so "A" then "A" stays down, while "A" then "B" slides up again.
    if (currentTitle.value != title) {
        visibleTitle.value = title
    }
    currentTitle.value = title
    val visible = visibleTitle.value != null
    AnimatedVisibility(
        visible = visible,
        enter = slideUp(),
        exit = slideDown(),
    ) {
        // Hides the toast once the duration has passed for the current title
        LaunchedEffect(key1 = currentTitle.value) {
            // The delay is in milliseconds, so the default 3000 keeps the toast up three seconds.
            // A new title restarts the effect, and the full delay then counts from that title.
            delay(duration)
            visibleTitle.value = null
        }
        // The text reads title rather than visibleTitle, so it still has text to show while the
        // exit animation runs.
        Text(
            modifier = modifier
                .touchable(onClick = {})
                .fillMaxWidth()
                .zIndex(2f)
                .shadow(10.dp, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .background(backgroundColor)
                .padding(16.dp),
            text = title,
            style = MaterialTheme.typography.subtitle1.copy(color = textColor)
        )
    }
}
