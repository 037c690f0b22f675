/*
 * Shows a full-screen overlay for picking a tip amount: a dimmed backdrop plus a sheet that rises
 * from the bottom with a header, an optional subtitle, a list of amounts and an optional reset
 * row. Both layers follow the same `visible` flag, so the backdrop fades and the sheet slides at
 * the same time. The caller owns that flag and must hide the overlay itself from inside the
 * callbacks. The no-argument overload renders the sheet with sample values inside
 * `PassengerPreview`.
 */
package app.payment3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.touchable
import app.di.StringResources
import app.state.ValueState
import app.ui.theme.getCardTitle
import app.ui.theme.PassengerPreview
import app.pack.getBottomSheet
import app.util2.toLocaleDigits

/**
 * Each list entry passes its own Int to `onSelected` unchanged. The reset row calls
 * `onResetPressed`, and both the backdrop and the header arrow call `onBackPressed`.
 */
@Composable
fun TipTopUpBottomSheet(
    title: String,
    subtitle: String? = null,
    items: ValueState<List<Int>>,
    resetText: String,
    visible: Boolean,
    showReset: Boolean,
    modifier: Modifier = Modifier,
    onSelected: (Int) -> Unit,
    onResetPressed: () -> Unit,
    onBackPressed: () -> Unit
) {
    // Fills the screen so the backdrop can cover everything and the sheet can be aligned to the
    // bottom edge.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The handler given to `touchable` calls `onBackPressed`, so this backdrop uses the same
        // callback as the arrow in the header.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier
                .fillMaxSize()
                .touchable {
                    onBackPressed()
                },
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Black at 50% alpha dims the content underneath without hiding it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(.5f))
            )
        }
        // The lambdas return the full height, so the sheet starts and ends exactly one
        // sheet-height below its resting place. For example, a 400 px sheet slides up from 400 px
        // lower down.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically { it },
            exit = slideOutVertically { it }
        ) {
            // The caller's `modifier` is applied here, so it affects only the sheet and never the
            // backdrop.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .clip(getBottomSheet(MaterialTheme.shapes))
                    .background(MaterialTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    // The arrow is pinned to the start while the title below is centered in the
                    // same Box, which keeps the title centered on the full width.
                    IconButton(onClick = onBackPressed, modifier = Modifier.align(Alignment.CenterStart)) {
                        // `Color.Unspecified` keeps the vector's own colors instead of tinting it.
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(vertical = 16.dp),
                        text = title,
                        style = MaterialTheme.typography.getCardTitle()
                    )
                }
                Divider()
                // A null subtitle removes the row entirely. An empty string still adds its 16 dp
                // top padding.
                subtitle?.let {
                    Text(
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        text = subtitle,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h2
                    )
                }
                LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // Each amount is formatted by `toLocaleDigits` and placed into the
                    // `price_with_postfix` string. The outer 8 dp padding sits outside the
                    // clickable area and the inner 12 dp inside it. The clip before `clickable`
                    // keeps the press ripple inside the rounded shape.
                    items(items.value) { tip ->
                        TipListItem(
                            text = stringResource(StringResources.price_with_postfix, tip.toLocaleDigits(true)),
                            color = MaterialTheme.colors.onBackground,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp)
                                .clip(MaterialTheme.shapes.medium)
                                .clickable { onSelected(tip) }
                                .padding(vertical = 12.dp)
                        )
                        // A divider follows every amount, including the last one, so it also
                        // separates the list from the reset row.
                        Divider()
                    }
                }
                // The reset row sits outside the LazyColumn, so it stays below the list and uses
                // the error color to mark it apart.
                if (showReset) {
                    TipListItem(
                        text = resetText,
                        color = MaterialTheme.colors.error,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .clip(MaterialTheme.shapes.medium)
                            .clickable { onResetPressed() }
                            .padding(vertical = 12.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun TipTopUpBottomSheet() {
    PassengerPreview {
        TipTopUpBottomSheet(
            title = "",
            subtitle = "",
            items = remember { ValueState(listOf(0, 5, 10)) },
            visible = true,
            showReset = true,
            resetText = "",
            modifier = Modifier,
            onSelected = {},
            onResetPressed = {},
            onBackPressed = {}
        )
    }
}
