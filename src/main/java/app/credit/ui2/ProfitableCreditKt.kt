/*
 * Builds a vertically scrollable credit page: a toolbar, caller-supplied balance content,
 * equal-width deposit and withdraw buttons, then a section chosen by the ProfitStatus value, and
 * finally caller-supplied bottom content. Callers own all state and actions, passing them in as
 * the status and click lambdas. Changing the status animates between a profit row with an optional
 * no-payment notice, a promotion banner, or nothing.
 */
package app.credit.ui2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.credit.CreditToolbarSection
import app.credit.ProfitStatus
import app.ui.notice.InvestRegistrationPromotionBanner
import app.ui.notice.InvestTodayNoPaymentNotice
import app.ui.space.Space
import app.ui.theme.PassengerTestThemePreview
import app.wallet.ui.CreditDepositButton
import directdebit.ui3.InvestProfitRow
import directdebit.ui4.CreditWithdrawButton

@Composable
fun ProfitableCreditPage(
    viewState: ProfitStatus,
    modifier: Modifier = Modifier,
    openTransactionHistoryClicked : () -> Unit,
    onBackPressed : () -> Unit,
    balanceContent: @Composable (ColumnScope.() -> Unit),
    bottomContent: @Composable (ColumnScope.() -> Unit),
    onDepositClicked: () -> Unit,
    onWithdrawClicked: () -> Unit,
    onProfitClicked: () -> Unit,
) {
    // The vertical scroll gives children unbounded height, so balanceContent and bottomContent
    // must not fill max height or add their own vertical scroll.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        CreditToolbarSection(
            onBackPressed = onBackPressed,
            openTransactionHistoryClicked = openTransactionHistoryClicked,
        )

        Space(24.dp)
        balanceContent()

        Space(16.dp)

        // Both buttons take weight 1f, so they split the width left after the 40dp padding on each
        // side and the 12dp gap; a 360dp page gives each (360 - 80 - 12) / 2 = 134dp.
        Row(
            modifier = Modifier.padding(horizontal = 40.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            CreditDepositButton(
                modifier = Modifier.weight(1f),
                onDepositClicked = onDepositClicked,
            )

            // The withdraw callback reaches this button through its onDepositClicked parameter.
            CreditWithdrawButton(
                modifier = Modifier.weight(1f),
                onDepositClicked = onWithdrawClicked,
            )
        }

        Space(40.dp)
        // The lambda must branch on its own state argument, not viewState, because the outgoing
        // content is still drawn with the old status while the transition runs.
        AnimatedContent(
            targetState = viewState

        ) { state ->
            when (state) {
                is ProfitStatus.Profitable -> ProfitRowSection(
                    state,
                    onProfitClicked,
                )
                is ProfitStatus.Inactive -> PromotionBannerSection(
                    state,
                    onProfitClicked,
                )
                // For Ineligible only the 40dp and 24dp spaces remain between the buttons and
                // bottomContent.
                ProfitStatus.Ineligible -> {
                    // don't show anything
                }
            }
        }

        Space(24.dp)
        bottomContent()

    }
}

@Composable
private fun PromotionBannerSection(
    viewState: ProfitStatus.Inactive,
    onProfitClicked: () -> Unit,
) {
    // The banner gets the opt-in minimum and profit share from the Inactive state, and a click
    // calls the same onProfitClicked as the profit row.
    InvestRegistrationPromotionBanner(
        amount = viewState.minOptInBalance,
        percent = viewState.profitShare,
        modifier = Modifier.fillMaxWidth(),
        onClick = onProfitClicked,
    )
}

@Composable
private fun ProfitRowSection(
    viewState: ProfitStatus.Profitable,
    onProfitClicked: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        InvestProfitRow(
            amount = viewState.amount,
            time = viewState.date,
            modifier = Modifier.fillMaxWidth(),
            onClick = onProfitClicked,
        )
        // The null check smart-casts the warning, so minProfitable can be read without a safe
        // call.
        if (viewState.nonProfitableWarning != null) {
            InvestTodayNoPaymentNotice(
                amountToman = viewState.nonProfitableWarning.minProfitable,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Preview
@Composable
private fun ProfitableCreditPagePreview() {
    PassengerTestThemePreview(content = DirectDebitPreviews.ineligiblePagePreview)
}
