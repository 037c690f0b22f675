/*
 * Shared padding Modifier helpers fix each inset they set, giving consistent margins, plus an
 * accessor for theme spacing values.
 */
package app.ui.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.bottomSheetPaddings(): Modifier = padding(
    start = 24.dp,
    end = 24.dp,
    top = 0.dp,
    bottom = 24.dp
)

/**
 * Only the horizontal inset varies: contentPaddings(8.dp) gives 8 on start and end, 0 on top and
 * 16 on bottom.
 */
fun Modifier.contentPaddings(horizontal: Dp = 16.dp): Modifier = padding(
    start = horizontal,
    end = horizontal,
    top = 0.dp,
    bottom = 16.dp
)

/**
 * Always returns ThemeDimens.default, whatever the receiver theme holds.
 */
@Composable
fun MaterialTheme.getDimens(): ThemeDimens {
    return ThemeDimens.default
}

fun Modifier.pageContentHorizontalPadding(): Modifier = padding(
    horizontal = 16.dp
)

fun Modifier.pagePaddings(): Modifier = padding(
    start = 16.dp,
    end = 16.dp,
    top = 16.dp,
    bottom = 0.dp
)
