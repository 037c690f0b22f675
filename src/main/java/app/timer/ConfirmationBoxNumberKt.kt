/*
 * Draws one fixed 40×56 dp cell of a digit entry row. The cell shows a centered character that
 * fades and slides in and out, and an optional underline at the bottom. The error flag switches
 * both the background and underline colors. A remembered copy of the last non-null character keeps
 * the digit readable while it leaves after the number becomes null.
 */
package app.timer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.animate
import app.compose.slideInFromOffset
import app.compose.slideOutToOffset
import app.ui.theme.getBackgroundSecondary
import app.ui.theme.getErrorBackground

/**
 * Box with layered number and divider underneath.
 * The number fades and slides in when set; while it fades out,
 * the last entered number is still shown.
 */
@Composable
fun ConfirmationBoxNumber(number: Char?, line: Boolean, error: Boolean, modifier: Modifier = Modifier) {
    // Survives recomposition. It starts as null, so a cell that never received a number falls back
    // to "0" in the text below.
    val lastNumber = remember { mutableStateOf<Char?>(null) }
    val backgroundColor = if (error) getErrorBackground(MaterialTheme.colors) else getBackgroundSecondary(MaterialTheme.colors)
    val lineColor = if (error) MaterialTheme.colors.error else MaterialTheme.colors.primary
    // Copies only non-null values, so clearing the number keeps the previous digit stored for the
    // exit animation.
    number?.apply { lastNumber.character = this }
    // Enter and exit share this offset, so the digit leaves toward the same offset it came from.
    val offset = -8.dp
    Box(
        modifier.size(40.dp, 56.dp).clip(MaterialTheme.shapes.small).background(backgroundColor.animate()),
        contentAlignment = Alignment.TopStart
    ) {
        // For example, after '7' is shown and number turns null, visibility goes false, but the
        // text still reads "7" from lastNumber until the exit finishes.
        AnimatedVisibility(
            visible = number != null,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn() + slideInFromOffset(offset),
            exit = slideOutToOffset(offset) + fadeOut()
        ) { Text((number ?: lastNumber.character)?.toString() ?: "0", style = MaterialTheme.typography.h1.copy(fontSize = 30.sp)) }
        // The underline is independent of the digit and depends only on the line flag.
        AnimatedVisibility(line, Modifier.align(Alignment.BottomCenter)) {
            Spacer(Modifier.fillMaxWidth().height(2.dp).background(lineColor.animate()))
        }
    }
}

/**
 * Last entered number, kept so it can still be shown while fading out.
 */
@Suppress("NOTHING_TO_INLINE")
private inline var MutableState<Char?>.character: Char? get() = value; set(character) { value = character }
