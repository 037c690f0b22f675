/*
 * Renders a buy-now-pay-later credit screen in Jetpack Compose from a Contract, optional provider
 * info and an optional reminder. BNPLHome draws a top bar with back and settings actions, then
 * switches on the contract Resource: Loading shows a centered spinner, Success hands the contract
 * to BNPLContent, and any other state leaves the area below the bar empty. BNPLContent stacks a
 * reminder, a credit summary, debt rows and a provider logo in a scrolling column, and overlays a
 * payment bar while debt is positive. Reminders pass through filterReminder before display and
 * take their text color from reminderColor.
 */
package app.bnpl3

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bnpl.R
import app.compose.LocalActivity
import app.compose.appendReplacedString
import app.compose.touchable
import app.passenger.ui2.PrimaryButton
import app.passenger.ui2.PrimaryTextButton
import app.state.Loading
import app.state.Resource
import app.state.Success
import app.ui.common.LoadingProgressIndicator
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.backgroundSecondary
import app.ui.theme.boldBottomSheetTitle
import app.ui.theme.boldTitle
import app.ui.theme.buttonBorder
import app.ui.theme.gray
import app.ui.theme.inputBackgroundError
import app.ui.theme.mediumTitle
import app.ui.theme.regularTitle
import app.ui.theme.separator
import app.ui.theme.smallBody
import app.ui.theme.warningYellow
import app.util2.toJalaliDayMonthYearExpression
import app.util2.toLocaleDigits
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.domain.entity.Reminder
import taxi.tap30.passenger.domain.entity.ReminderType

/**
 * Lays out one contract's details inside a Box so the payment bar can be drawn over the bottom of
 * the scrolling column; hasDebt drives both the column's bottom padding and the bar's visibility.
 */
@Composable
fun BNPLContent(
    bnplData: Contract,
    info: ProviderInfo?,
    reminder: Reminder?,
    payStatus: Resource<String?>,
    onPayDebtPressed: () -> Unit,
    logoPlaceHolder: @Composable (String?) -> Unit,
    onPenaltyDetailClicked: () -> Unit,
    scrollState: ScrollState
) {
    // Only a strictly positive debt counts, so a zero debt hides the payment bar and removes the
    // extra bottom padding.
    val hasDebt = bnplData.debt > 0
    Box(modifier = Modifier.fillMaxSize()) {
        // When there is debt, the 124dp bottom padding reserves room so the last scrolled rows can
        // clear the payment bar that overlays the same Box; with no debt the bar is hidden and the
        // padding drops to zero.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize()
                .padding(bottom = if (hasDebt) 124.dp else 0.dp)
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The reminder comes first so any warning sits above the balance.
            reminderContent(reminder)
            creditSummary(bnplData)
            Space(28.dp)
            // The penalty-detail callback is handed down here, but only a penalty row with a
            // positive amount shows the tappable info icon.
            debtSummary(bnplData, onPenaltyDetailClicked)
            Space(24.dp)
            Divider(
                color = MaterialTheme.colors.separator
            )
            Space(16.dp)
            // The logo slot receives the provider's gray logo or null when info is null; rendering
            // that null is left to the supplied composable.
            logoPlaceHolder(info?.grayLogo)
        }
        // Payment bar pinned to the bottom while there is a debt
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.BottomCenter), visible = hasDebt
        ) {
            // The solid background keeps scrolled content from showing through the pinned bar.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.background)
            ) {
                Divider(
                    color = MaterialTheme.colors.separator
                )
                Space(16.dp)
                Row(
                    Modifier.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.recharge_amount),
                        style = MaterialTheme.typography.mediumTitle
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // The recharge amount is localized and inserted into the tomans template with
                    // a bold span, so the number stands out from the unit text.
                    Text(
                        text = buildAnnotatedString {
                            appendReplacedString(
                                stringResource(R.string.tomans),
                                bnplData.recharge.amount.toLocaleDigits(true),
                                spanStyle = MaterialTheme.typography.boldBottomSheetTitle
                                    .copy(color = MaterialTheme.colors.boldTitle)
                                    .toSpanStyle()
                            )
                        },
                        style = MaterialTheme.typography.h2.copy(color = MaterialTheme.colors.buttonBorder)
                    )
                }
                Space(16.dp)
                // The button shows its loading state only while payStatus is Loading. Any other
                // result, success or not, leaves it idle.
                PrimaryButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    loading = payStatus is Loading,
                    onClick = onPayDebtPressed
                ) {
                    Text(text = stringResource(R.string.pay_debt))
                }
                Space(16.dp)
            }
        }
    }
}

/**
 * Owns the scroll state for the content and maps the contract Resource to a loading view, the full
 * content, or nothing.
 */
@Composable
fun BNPLHome(
    bnplInfo: Resource<Contract>,
    info: ProviderInfo?,
    reminder: Reminder?,
    payStatus: Resource<String?>,
    modifier: Modifier = Modifier,
    imageLoader: @Composable (String?) -> Unit,
    onBackPressed: () -> Unit,
    onSettingPressed: () -> Unit,
    onPayDebtPressed: () -> Unit,
    onPenaltyDetailClicked: () -> Unit
) {
    val activity = LocalActivity.current

    val scrollState = rememberScrollState()
    val elevate by derivedStateOf {
        scrollState.value > 0
    }

    // System back finishes the hosting activity rather than calling onBackPressed, which only the
    // toolbar arrow uses; if no activity is provided, the safe call does nothing but back is still
    // consumed.
    BackHandler { with(activity) { this?.finish() } }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.align(Alignment.CenterStart)) {
                IconButton(
                    onClick = onBackPressed,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    content = {
                        Icon(
                            imageVector = Icons.Outlined.ArrowBack,
                            contentDescription = stringResource(R.string.back),
                            tint = MaterialTheme.colors.boldTitle,
                            modifier = Modifier.size(24.dp),
                        )
                    }
                )
                Text(
                    text = stringResource(R.string.credit_payment),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = MaterialTheme.colors.boldTitle,
                    style = MaterialTheme.typography.h6,
                )
            }
            // The settings button is anchored to the end of the same Box as the back-and-title
            // row, at a fixed 80 by 32 dp size.
            PrimaryTextButton(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(start = 16.dp, top = 16.dp, end = 4.dp, bottom = 16.dp)
                    .size(80.dp, 32.dp),
                onClick = { onSettingPressed() },
            ) {
                Text(text = stringResource(R.string.settings))
            }
        }

        // Any Resource other than Loading or Success leaves the body blank under the top bar, with
        // no message or retry.
        when (bnplInfo) {
            is Loading -> {
                LoadingView()
            }

            is Success -> {
                BNPLContent(bnplInfo.data, info, reminder, payStatus, onPayDebtPressed, imageLoader, onPenaltyDetailClicked, scrollState)
            }

            else -> {}
        }
    }
}

@Preview(showBackground = true, device = Devices.PIXEL)
@Composable
fun BnplPaymentPreview() {
    PassengerPreview {
    }
}

/**
 * Fills the remaining space and centers the progress indicator in it.
 */
@Composable
fun LoadingView() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) { LoadingProgressIndicator() }
}

/**
 * Emits its rows straight into the caller's column with no container of its own, so their vertical
 * order and spacing depend on that column. The same callback is passed to every row, but only the
 * penalty row enables the info icon, so only it can trigger penalty details.
 */
@Composable
fun debtSummary(
    contract: Contract,
    onPenaltyDetailClicked: () -> Unit
) {
    infoRow(
        stringResource(R.string.debt),
        stringResource(R.string.tomans, contract.debt.toLocaleDigits(true)),
        false,
        onPenaltyDetailClicked,
    )
    Space(24.dp)
    // The penalty row and its 28dp spacer appear only when penalty and its amount are non-null and
    // above zero. For example, an amount of 0 skips both, so the due-date row follows the debt row
    // after only 24dp.
    contract.penalty?.amount?.takeIf { it > 0 }?.also {
        infoRow(
            stringResource(R.string.sum_penalty),
            stringResource(R.string.tomans, it.toLocaleDigits(true)),
            true, onPenaltyDetailClicked,
        )
        Space(28.dp)
    }
    // A null dueDate yields an empty value and the row still shows its title; otherwise the epoch
    // is wrapped in TimeEpoch and formatted as a Jalali day-month-year string using the current
    // context.
    infoRow(
        stringResource(R.string.due_date),
        contract.dueDate?.let { toJalaliDayMonthYearExpression(TimeEpoch(it), LocalContext.current) }.orEmpty(),
        false ,
        onPenaltyDetailClicked,
    )
}

/**
 * Draws a block on the secondary background with a heading, the current balance and a threshold
 * line beneath it.
 */
@Composable
fun creditSummary(contract: Contract) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.backgroundSecondary)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.your_current_credit),
            color = MaterialTheme.colors.boldTitle,
            style = MaterialTheme.typography.boldTitle,
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = buildAnnotatedString {
                // The balance gets a 32sp bold span while the rest of the tomans template uses the
                // Text's own 24sp bold style, so the number is larger than its unit.
                appendReplacedString(
                    stringResource(R.string.tomans),
                    contract.balance.toLocaleDigits(true),
                    spanStyle = SpanStyle(
                        color = MaterialTheme.colors.boldTitle,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold,
                    )
                )
            },
            color = MaterialTheme.colors.boldTitle,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        // The threshold is localized and filled into its string resource, shown in gray as a
        // secondary line.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.threshold, contract.threshold.toLocaleDigits(true)),
            style = MaterialTheme.typography.regularTitle.copy(color = MaterialTheme.colors.gray)
        )
    }
}

/**
 * Places the title at the start and the value at the end of a padded row, with an optional info
 * icon right after the title.
 */
@Composable
fun infoRow(title: String, value: String, showInfo: Boolean, onInfoClicked: () -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.h2.copy(color = MaterialTheme.colors.gray)
        )
        // Modifier order matters here: size comes before touchable and padding after it, so the
        // tap target is the full 24dp while the drawn icon is inset by 4dp on each side.
        if (showInfo) {
            Icon(
                painter = painterResource(R.drawable.ic_info_circle_new),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .touchable { onInfoClicked() }
                    .padding(4.dp),
            )
        }
        // The weighted spacer takes all leftover width, pushing the value to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            style = MaterialTheme.typography.h2.copy(color = MaterialTheme.colors.buttonBorder)
        )
    }
}

/**
 * Shows at most one warning row for a reminder, animating as the displayed reminder appears,
 * changes or disappears.
 */
@Composable
fun reminderContent(reminder: Reminder?) {
    // The target state is the filtered reminder, so an unsupported reminder type becomes null and
    // is treated exactly like having no reminder at all.
    AnimatedContent(targetState = reminder?.let { filterReminder(it) }, content = {
        AnimatedVisibility(visible = it != null) {
            // The lambda parameter is nullable, so this check is still needed even inside the
            // visibility block.
            it?.also {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    Modifier.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_warning_triangle_new),
                        contentDescription = stringResource(R.string.warning),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The text color depends on the reminder type through reminderColor.
                    Text(
                        text = it.text,
                        style = MaterialTheme.typography.smallBody.copy(
                            color = reminderColor(it.key),
                        )
                    )
                }
            }

        }
    })
}

// Only due-date and penalty reminders are shown
fun filterReminder(it: Reminder) = when (it.key) {
    // Returns the same reminder for these two types and null for any other, which is what lets
    // reminderContent hide other types.
    ReminderType.DueDateReminder, ReminderType.PenaltyReminder -> it
    else -> null
}

/**
 * Due-date reminders use the warning yellow; every other type uses the error color, which, given
 * filterReminder, in practice means penalty reminders.
 */
@Composable
fun reminderColor(type: ReminderType) =
    if (type == ReminderType.DueDateReminder) MaterialTheme.colors.warningYellow
    else MaterialTheme.colors.inputBackgroundError
