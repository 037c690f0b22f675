/*
 * Shows one character in a fixed 40 by 56 dp rounded box, fading and sliding it in when char
 * becomes non-null and out again when it becomes null, with an optional short bar along the bottom
 * edge. The remembered state holds the last non-null character and is written on every composition
 * where char is set, so the Text still has something to draw while the exit animation runs.
 */
package app.directdebit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.slideInFromOffset
import app.compose.slideOutToOffset
import app.ui.theme.backgroundSecondary

@Composable
fun ConfirmationBoxNumber(
    char: Char?,
    showCaption: Boolean,
    modifier: Modifier = Modifier,
) {
    // Last non-null character, so the text stays visible while it animates out
    var canAnimateChange by remember {
        mutableStateOf<Char?>(null)
    }

    // State is written during composition, and only non-null values are stored, so clearing char
    // leaves the old character in place for the exit.
    if (char != null) {
        canAnimateChange = char
    }

    Box(
        modifier = modifier
            .size(width = 40.dp, height = 56.dp)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.backgroundSecondary),
        contentAlignment = Alignment.TopStart,
    ) {
        val offset = (-8).dp
        AnimatedVisibility(
            visible = char != null,
            enter = fadeIn() + slideInFromOffset(offset),
            exit = slideOutToOffset(offset) + fadeOut(),
            modifier = Modifier.align(Alignment.Center),
        ) {
            Text(
                text = char?.toString() ?: canAnimateChange?.toString() ?: "0",
                style = MaterialTheme.typography.h1.copy(fontSize = 30.sp),
            )
        }

        AnimatedVisibility(
            visible = showCaption,
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            Box(
                Modifier
                    .size(width = 12.dp, height = 2.dp)
                    .background(MaterialTheme.colors.onSurface),
            )
        }
    }
}
