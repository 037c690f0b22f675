/*
 * Renders a paged transaction-history screen in Jetpack Compose. TransactionsHistoryScreen puts a
 * top bar with a back button above TransactionsList. TransactionsList reads the credit history
 * list from the CreditHistoryViewModel state and draws each entry with CreditHistoryItem, followed
 * by a one-dp separator. While that list reports loading, it adds three shimmer placeholder rows.
 * When getToEndOffset reports that the list has reached its end, a LaunchedEffect calls
 * pageScrolled on the view model to ask for more entries. Each row colours its amount chip from
 * the item's hex colour string and shows the amount unsigned, with its sign after the digits.
 */
package app.credit.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pack.backgroundSecondary
import app.state.isLoading
import app.pack.black200
import app.pack.onBackgroundLight
import app.pack.onSurfaceLight
import app.pack.roundedButtonShape
import app.pack.separator
import app.ui.getToEndOffset
import app.ui.toPx
import app.ui.space.Space
import app.ui.state
import app.util2.toJalaliDateExpression
import app.util2.toLocaleDigits
import credit2.CreditHistoryItem
import org.koin.androidx.compose.getViewModel
import unnamed.Shimmer
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Composable
fun CreditHistoryItem(creditHistoryItem: CreditHistoryItem) {
    // The colour is parsed once per composition and used for both the amount texts and the
    // 20%-alpha chip background. A string that android.graphics.Color.parseColor can't read throws
    // here and fails this row's composition.
    val backgroundColor = creditHistoryItem.color.parseHexColor()
    Row(
        modifier = Modifier.fillMaxWidth().height(84.dp).padding(16.dp),
        verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxHeight()
        ) {
            Text(
                text = creditHistoryItem.text,
                color = MaterialTheme.colors.black200,
                style = MaterialTheme.typography.h3
            )
            Space(12.dp)
            // The item's date time value is wrapped in a TimeEpoch and shown as a Jalali date
            // expression.
            Text(
                text = toJalaliDateExpression(TimeEpoch(creditHistoryItem.date.time)),
                style = MaterialTheme.typography.subtitle2
            )
        }
        // The weighted spacer takes all leftover width, so the amount chip always sits at the
        // row's end, however long the title is.
        Spacer(modifier = Modifier.weight(1f))
        // Clipping and drawing the background with the same rounded shape keeps the translucent
        // fill inside the chip's rounded corners.
        Row(
            modifier = Modifier
                .clip(MaterialTheme.shapes.roundedButtonShape)
                .background(
                    color = backgroundColor.copy(alpha = .2f),
                    shape = MaterialTheme.shapes.roundedButtonShape
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // For example, an amount of -5000 is shown as the digits of 5000 followed by "-", and
            // 0 gets no sign at all.
            Text(
                text = creditHistoryItem.amount.formatSignedAmount(),
                color = backgroundColor,
                style = MaterialTheme.typography.h1
            )
            Space(4.dp)
            Text(
                text = stringResource(R.string.toman_pack),
                color = backgroundColor,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}

/**
 * Keeps the same 84dp height, padding, spacer and chip layout as CreditHistoryItem, so placeholder
 * rows take up the same space as real rows and the list doesn't jump when data arrives.
 */
@Composable
fun CreditHistoryItemShimmer() {
    Row(
        modifier = Modifier.fillMaxWidth().height(84.dp).padding(16.dp),
        verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxHeight()
        ) {
            Shimmer(
                width = 64.dp,
                height = 24.dp,
                gradientOffset = 4.dp.toPx(),
                shape = MaterialTheme.shapes.small,
                baseColor = MaterialTheme.colors.backgroundSecondary,
                highColor = MaterialTheme.colors.surface
            )
            Space(12.dp)
            Shimmer(
                width = 48.dp,
                height = 24.dp,
                gradientOffset = 4.dp.toPx(),
                shape = MaterialTheme.shapes.small,
                baseColor = MaterialTheme.colors.backgroundSecondary,
                highColor = MaterialTheme.colors.surface
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // There is no item colour yet, so the chip uses the theme's onBackgroundLight colour at
        // 20% alpha instead.
        Row(
            modifier = Modifier
                .clip(MaterialTheme.shapes.roundedButtonShape)
                .background(
                    color = MaterialTheme.colors.onBackgroundLight.copy(alpha = .2f),
                    shape = MaterialTheme.shapes.roundedButtonShape
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Shimmer(
                width = 48.dp,
                height = 16.dp,
                gradientOffset = 4.dp.toPx(),
                shape = MaterialTheme.shapes.small,
                baseColor = MaterialTheme.colors.backgroundSecondary,
                highColor = MaterialTheme.colors.surface
            )
            Space(4.dp)
            Shimmer(
                width = 24.dp,
                height = 16.dp,
                gradientOffset = 4.dp.toPx(),
                shape = MaterialTheme.shapes.small,
                baseColor = MaterialTheme.colors.backgroundSecondary,
                highColor = MaterialTheme.colors.surface
            )
        }
    }
}

@Composable
fun TransactionsHistoryScreen(modifier: Modifier = Modifier, onBackPressed: () -> Unit) {

    // The top bar and the list are separate slots, so the bar stays fixed while only the list
    // scrolls.
    Scaffold(
        modifier = modifier,
        topBar = {
            TransactionsHistoryTopBar(onBackPressed = onBackPressed)
        },
        content = {
            TransactionsList()
        }
    )

}

@Composable
fun TransactionsHistoryTopBar(modifier: Modifier = Modifier, onBackPressed: () -> Unit) {
    Card(
        modifier = modifier.fillMaxWidth().height(56.dp),
        backgroundColor = MaterialTheme.colors.background,
        elevation = 2.dp
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            IconButton(onClick = { onBackPressed() }) {
                Icon(
                    painter = painterResource(app.core.R.drawable.back),
                    contentDescription = stringResource(app.core.R.string.back),
                    tint = MaterialTheme.colors.onSurfaceLight
                )
            }
            Text(
                text = stringResource(R.string.transactions),
                style = MaterialTheme.typography.h1
            )
        }
    }
}

@Composable
fun TransactionsList() {
    val viewModel = getViewModel<CreditHistoryViewModel>()
    // A null data field is treated as an empty list, so the LazyColumn can still show the loading
    // shimmers before the first page arrives.
    val list = viewModel.state().value.creditHistoryList.data.orEmpty()
    val creditHistory = viewModel.state().value.creditHistoryList
    val listState = rememberLazyListState()
    // This value is recomputed on each recomposition from the scroll position and the current item
    // count.
    val isEnd = listState.getToEndOffset(list.size)
    // Keying the effect on isEnd restarts it only when the flag changes. So pageScrolled runs once
    // each time the end is reached, not on every recomposition while the flag stays true.
    LaunchedEffect(isEnd) {
        if (isEnd) {
            viewModel.pageScrolled()
        }
    }
    LazyColumn(
        state = listState
    ) {
        // The contentType lambda returns null for every entry, so all rows share one content type
        // for reuse.
        items(items = list, contentType = { _ -> null }) { creditHistoryItem ->
            CreditHistoryItem(creditHistoryItem)
            Spacer(
                modifier = Modifier.fillMaxWidth().height(1.dp).background(MaterialTheme.colors.separator)
            )
        }
        // The shimmers come after the loaded items. On the first load only placeholders show; when
        // later pages load, the placeholders appear below the rows already shown.
        if (creditHistory.isLoading()) {
            items(3) {
                CreditHistoryItemShimmer()
            }
        }
    }
}

/**
 * Accepts whatever android.graphics.Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB".
 */
fun String.parseHexColor() = Color(android.graphics.Color.parseColor(this))
/**
 * Writes the localized digits of the absolute value, then adds "+" for positive values, "-" for
 * negative ones and nothing for zero. For example, 1500 becomes the digits of 1500 followed by
 * "+".
 */
fun Long.formatSignedAmount() = "${amplitude().toLocaleDigits(true)}${if (this > 0) "+" else if (this < 0) "-" else ""}"
/**
 * Returns the absolute value by negating negative numbers; zero and positive values pass through
 * unchanged.
 */
fun Long.amplitude() = if (this > 0) this else this * -1
