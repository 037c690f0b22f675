/*
 * Renders a paged credit history screen: a fixed top bar, a retry button when the paged resource
 * is in error, an empty message or a lazy list of rows once data exists, and a spinner while
 * loading. CreditHistoryPage owns the LazyListState and hands it to CreditHistoryList. It also
 * reads that state through isNearListEnd, so scrolling near the last row calls onListEnded and
 * lets the caller fetch the next page. The rows come from a separate list, and the PagedResource
 * supplies only error, loading and data-presence signals.
 */
package credit.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cardcontent.CardContent
import app.cardcontent.GalrotixInfoRow
import app.galrotix.ButtonSize
import app.galrotix.ButtonStyle
import app.galrotix.ChipShape
import app.galrotix.GalrotixButton
import app.galrotix.GalrotixTopAppBar
import app.galrotix.IconContent
import app.galrotix.TitleArea
import app.galrotix.TopAppBarMode
import app.resources4.StringResources
import app.snackbar.showErrors
import app.state.PagedResource
import app.state.isError
import app.state.isLoading
import app.theme.AppTheme
import app.ui.frame.ListDensity
import app.ui.frame.PreviewText
import app.ui.icon.IconItem

/**
 * Builds one compact row with the title and date as text and the amount with its currency as a
 * price. The isDepoosit flag picks both icon and tint: true gives the deposit arrow in the
 * positive color, false gives the withdraw arrow in the negative color.
 */
@Composable
public fun CreditHistoryItem(data: CreditHistoryData) {
    GalrotixInfoRow(
        textFrameContent = PreviewText.TitleAndDescription(
            title = data.title,
            description = data.date,
        ),
        density = ListDensity.Compact,
        cardContent = CardContent.Price(
            price = data.amount,
            unit = data.currency,
        ),
        icon = IconItem.TintedIcon.withDefaults(
            painter = rememberVectorPainter(
                image = if (data.isDepoosit) {
                    AppTheme.icons.outlined.arrowDeposit
                } else {
                    AppTheme.icons.outlined.arrowWithdraw
                },
            ),
            tint = if (data.isDepoosit) {
                AppTheme.colors.content.positive
            } else {
                AppTheme.colors.content.negative
            },
        ),
        enabled = true,
    )
}

@Composable
public fun CreditHistoryPage(
    pageTitle: String,
    creditHistory: PagedResource<*>,
    creditHistoryItems: List<CreditHistoryData>,
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
    onListEnded: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Passes the resource's errors to showErrors with a callback that does nothing, so the page
    // takes no action when an error has been shown.
    creditHistory.showErrors(onShown = {})

    val listState = rememberLazyListState()
    // Re-read on every recomposition from the current layout. Example: with 20 items and last
    // visible index 15, 15 >= 20 - 5 gives true.
    val isNearEnd = listState.isNearListEnd(size = creditHistoryItems.size)

    // Keyed on the boolean, so the effect restarts only when the value flips. onListEnded
    // therefore runs once each time the list becomes near its end, not on every scroll frame.
    LaunchedEffect(isNearEnd) {
        if (isNearEnd) {
            onListEnded()
        }
    }

    Column(modifier = modifier) {
        GalrotixTopAppBar(
            mode = TopAppBarMode.Fixed,
            titleArea = TitleArea.TitleText(
                title = pageTitle,
            ),
            onBackPressed = onBackClick,
        )

        // The error, data and loading checks are independent, so the retry button, the content and
        // the spinner can appear together.
        if (creditHistory.isError) {
            RetryButton {
                onRetryClick()
            }
        }

        // Content appears only after the resource holds data. Before that, an empty item list
        // shows nothing rather than the empty message.
        creditHistory.data?.let {
            if (creditHistoryItems.isEmpty()) {
                EmptyState()
            } else {
                CreditHistoryList(
                    listState = listState,
                    historyItems = creditHistoryItems,
                )
            }
        }

        if (creditHistory.isLoading) {
            LoadingIndicator()
        }
    }
}

@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(StringResources.credit_history_empty_title),
            style = AppTheme.typography.label.medium,
            color = AppTheme.colors.content.disable,
        )
    }
}

@Composable
fun RetryButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        GalrotixButton(
            style = ButtonStyle.Primary,
            size = ButtonSize.Medium,
            shape = ChipShape.PillChip(
                title = stringResource(StringResources.retry),
                iconContent = IconContent.LeadingIcon(
                    iconPainter = rememberVectorPainter(AppTheme.icons.outlined.round),
                ),
            ),
            onClick = onClick,
        )
    }
}

@Composable
fun CreditHistoryList(
    listState: LazyListState,
    historyItems: List<CreditHistoryData>,
) {
    Column(
    ) {
        LazyColumn(
            state = listState,
        ) {
            items(
                count = historyItems.size,
                key = { index -> "${historyItems[index].id}_$index" },
                contentType = { null },
            ) { index ->
                CreditHistoryItem(data = historyItems[index])
            }
        }
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = modifier.height(32.dp),
        )
    }
}

/** True when the last visible item is within five items of the end of a list of [size] items. */
fun LazyListState.isNearListEnd(size: Int?): Boolean {
    // A null size gives false, and so does a layout with no visible items, through the elvis
    // operator. With fewer than five items the threshold is negative, so any visible item counts
    // as near the end.
    return size != null && layoutInfo.visibleItemsInfo.lastOrNull()?.run {
        index >= size - 5
    } ?: false
}
