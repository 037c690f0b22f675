/*
 * Builds the wallet top-up screen in Compose: a top bar, the current balance, a stepper that picks
 * a charge amount, and a pay button that asks CreditViewModel to create a charge. The chosen
 * amount lives only in local remembered state, while the balance and the charge request come from
 * the view model's state, read through state(). When the charge state turns Loaded, an effect
 * builds a payment URL from the returned url and token, clears the charge in the view model and
 * opens the URL with an ACTION_VIEW intent. The pay button reads the same charge state to disable
 * itself and show a spinner while the request is InFlight.
 */
package credit.screen

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.koin.androidx.compose.getViewModel
import credit.R
import app.digits.toPersianDigits
import app.plate.model.CreditLoadState
import app.plate.model.IncreaseCredit
import app.ui.LocalActivity
import app.ui.state
import app.update.Async
import app.update.Loaded
import app.update.InFlight
import app.update.Stabler
import app.state.stable
import app.ui.space.Space
import app.ui.effects.Shimmer
import app.ui.theme.backgroundSecondary
import app.pack.black200
import app.ui.theme.inputBody
import app.ui.theme.onBackgroundLight
import app.pack.roundedButtonShape
import app.ui.theme.subtitle2

@Composable
fun CreditScreen(
    modifier: Modifier = Modifier,
    onTransactionClicked: () -> Unit,
    onBackPressed: () -> Unit
) {
    // Resolved through Koin; this one view model instance feeds the balance, the charge state and
    // the pay action below.
    val viewModel = getViewModel<CreditViewModel>()
    val activity = LocalActivity.current
    // Opens the payment page once a charge transaction has been created
    LaunchedEffect(viewModel.state().value.increaseCredit) {
        // The effect restarts whenever the increaseCredit value changes. It only acts when that
        // value is Loaded, so InFlight and other states pass through without side effects.
        val chargeStatus = viewModel.currentState.increaseCredit
        if (chargeStatus is Loaded) {
            // The token is appended as the whole query string, so a url X and token T give the URI
            // X?token=T.
            val uri = Uri.parse("${chargeStatus.data.paymentTransaction.url}?token=${chargeStatus.data.paymentTransaction.token}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Cleared before startActivity is called, so the clear is requested even when
            // launching the intent throws or no activity is present.
            viewModel.clearChargeToken()
            // When LocalActivity provides no activity, nothing is opened, but the charge has
            // already been cleared.
            activity?.startActivity(intent)
        }
    }
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            WalletTopBar(onBackPressed = onBackPressed, onTransactionsClicked = onTransactionClicked)
        },
        backgroundColor = MaterialTheme.colors.background
    ) {
        // Starts at 0 and moves only in steps of 5000, so it is always a multiple of 5000 and
        // never negative. Because it is held with remember and not saved, it goes back to 0
        // whenever this content is composed anew.
        var currentChargeAmount by remember {
            mutableStateOf(0L)
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .padding(16.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(R.string.current_credit_colon),
                style = MaterialTheme.typography.subtitle2,
                color = MaterialTheme.colors.subtitle2
            )
            Space(12.dp)
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The balance comes from the view model. ShowCredit picks the text, the shimmer or
                // nothing, depending on the load state.
                ShowCredit(credit = stable(viewModel.state().value.currentCredit))
            }
            Space(48.dp)
            // Stepper layout: plus on the start side, the amount centred between two equal
            // weighted spacers, and minus on the end side.
            Row(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colors.onBackgroundLight,
                        shape = MaterialTheme.shapes.roundedButtonShape
                    )
                    .padding(14.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // No upper bound is applied here; each tap adds 5000.
                IconButton(onClick = {
                    currentChargeAmount += 5000L
                }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_plus),
                        contentDescription = null
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(text = currentChargeAmount.toPersianDigits(true))
                    Space(2.dp)
                    Text(
                        text = stringResource(id = R.string.toman_pack),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // The guard keeps the amount at 0 or above: at 0 a tap does nothing, and at 5000
                // it goes to 0.
                IconButton(onClick = {
                    if (currentChargeAmount>= 5000L )
                    currentChargeAmount -= 5000L
                }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_minus),
                        contentDescription = null
                    )
                }
            }
            Space(32.dp)
            // The lambda reads currentChargeAmount when tapped, so the request uses the amount
            // shown at that moment, not the value captured at composition.
            PaymentButton(
                amount = currentChargeAmount,
                onPaymentRequested = {
                    viewModel.chargeUserCredit(currentChargeAmount)
                },
                chargeStatue = viewModel.state().value.increaseCredit
            )
        }
    }
}
/**
 * Placeholder about the size of the balance text. ShowCredit uses it while loading and after a
 * failure.
 */
@Composable
fun CreditShimmer(modifier: Modifier = Modifier) {
    Shimmer(
        width = 72.dp,
        height = 24.dp,
        gradientWidth = 42f,
        shape = MaterialTheme.shapes.small,
        baseColor = MaterialTheme.colors.backgroundSecondary,
        highlightColor = MaterialTheme.colors.surface,
        modifier = modifier
    )
}

/**
 * Shows either a minimum-amount hint or the amount to pay, followed by the pay button.
 * chargeStatue only drives the enabled state and the spinner; the charge itself is started by the
 * caller in onPaymentRequested.
 */
@Composable
fun PaymentButton(
    amount: Long,
    onPaymentRequested: () -> Unit,
    chargeStatue: Async<IncreaseCredit>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With the 5000-step stepper, only 0 falls under 1000 and shows the hint. At 5000 the
        // amount is already shown, even though the button below stays disabled until 10000.
        if (amount < 1000) {
            Column {
                Text(
                    text = stringResource(id = R.string.minimum_charge_amount),
                    style = MaterialTheme.typography.subtitle2
                )
                Space(8.dp)
                Text(
                    text = stringResource(id = R.string.is_ten_thousand_tomans),
                    style = MaterialTheme.typography.subtitle2
                )
            }
        } else {
            Column {
                Text(
                    text = stringResource(id = R.string.payment_amount_colon),
                    style = MaterialTheme.typography.subtitle2
                )
                Space(8.dp)
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = amount.toPersianDigits(true),
                        style = MaterialTheme.typography.h3
                    )
                    Space(4.dp)
                    Text(
                        text = stringResource(id = R.string.toman_pack),
                        style = MaterialTheme.typography.h3
                    )
                }
            }
        }
        // The weighted spacer pushes the button to the end of the row.
        Spacer(modifier = modifier.weight(1f))
        // Disabled while a charge is InFlight, so repeated taps cannot start a second charge. With
        // 5000 steps, the first enabled amount is 10000.
        Button(
            onClick = onPaymentRequested,
            enabled = amount >= 10000 && chargeStatue !is InFlight,
            modifier = Modifier
                .height(52.dp)
                .width(160.dp),
            shape = MaterialTheme.shapes.roundedButtonShape,
            colors = ButtonDefaults.buttonColors(disabledBackgroundColor = MaterialTheme.colors.onBackgroundLight)
        ) {
            // While InFlight, the spinner takes the label's place inside the fixed 160 by 52
            // button, so the button keeps its size.
            if (chargeStatue is InFlight) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colors.subtitle2
                )
            } else {
                // The label colour switches at 1000 while enabling switches at 10000. So at 5000
                // the label already uses the background colour, on a disabled button.
                Text(
                    text = stringResource(id = R.string.pay),
                    style = MaterialTheme.typography.h1,
                    color = if (amount < 1000) MaterialTheme.colors.subtitle2
                    else
                        MaterialTheme.colors.background
                )
            }
        }
    }

}

/**
 * Pill-style button showing an amount and the currency label. The inner row repeats the button's
 * backgroundSecondary colour and medium shape, so the content area matches the button surface.
 */
@Composable
fun PriceButton(amount: Long, onPriceClicked: () -> Unit, modifier: Modifier = Modifier) {
    Button(
        onClick = onPriceClicked,
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.backgroundSecondary
        )
    ) {
        Row(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .background(
                    color = MaterialTheme.colors.backgroundSecondary,
                    shape = MaterialTheme.shapes.medium
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = amount.toPersianDigits(true),
                style = MaterialTheme.typography.inputBody
            )
            Space(2.dp)
            Text(
                text = stringResource(id = R.string.toman_pack),
                style = MaterialTheme.typography.subtitle2.copy(fontSize = 10.sp),
                color = MaterialTheme.colors.subtitle2

            )
        }
    }
}

/**
 * Maps the credit load state to the UI: balance text with the currency label when loaded, the
 * shimmer for both Loading and Failed, and nothing for any other state.
 */
@Composable
fun ShowCredit(credit: Stabler<CreditLoadState>, modifier: Modifier = Modifier) {
    when (val creditStateNow = credit.value) {
        is CreditLoadState.LoadedCreditAndCurrency -> {
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The balance is shown as given, without the toPersianDigits conversion used for
                // amounts elsewhere on this screen.
                Text(
                    text = creditStateNow.credit.balance,
                    style = MaterialTheme.typography.h1,
                    color = MaterialTheme.colors.black200
                )
                Space(4.dp)
                Text(
                    text = stringResource(R.string.toman_pack),
                    style = MaterialTheme.typography.subtitle2,
                    color = MaterialTheme.colors.black200
                )
            }
        }

        CreditLoadState.Loading -> {
            CreditShimmer(modifier)
        }

        CreditLoadState.Failed -> {
            CreditShimmer(modifier = modifier)
        }

        else -> {
        }
    }
}

/**
 * Custom top bar 56 dp high. The back button and title sit at the start, and a weighted spacer
 * pushes a clickable transactions link to the end.
 */
@Composable
fun WalletTopBar(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onTransactionsClicked: () -> Unit
) {
    Row(
        modifier = modifier
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        IconButton(onClick = onBackPressed) {
            Icon(painter = painterResource(id = R.drawable.ic_back), contentDescription = null)
        }
        Text(text = stringResource(R.string.wallet), style = MaterialTheme.typography.h1)
        Spacer(modifier = Modifier.weight(1f))
        // clip comes before clickable, so the touch ripple is bounded by the small shape.
        Row(
            modifier = Modifier
                .padding(
                    vertical = 8.dp
                )
                .clip(MaterialTheme.shapes.small)
                .clickable(onClick = onTransactionsClicked),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_history),
                contentDescription = stringResource(R.string.transaction_history),
                tint = MaterialTheme.colors.primary
            )
            Space(4.dp)
            Text(
                text = stringResource(id = R.string.transactions),
                style = MaterialTheme.typography.subtitle1,
                color = MaterialTheme.colors.primary
            )
        }
        // Keeps the link 16 dp from the end edge, since the row itself has no horizontal padding.
        Space(16.dp)
    }
}
