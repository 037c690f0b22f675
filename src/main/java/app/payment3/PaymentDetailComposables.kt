/*
 * Draws the collapsible payment panel shown for an insufficient-balance payment check: a toggle
 * header, an animated summary of ride price, wallet balance and tip, and a footer with the
 * passenger's share and a pay button. PaymentDetail holds the only local state, an expanded flag.
 * PaymentHeader flips it, PaymentSummary clears it through onCollapse, and AnimatedContent shows
 * the summary only while it is true. Tip and pay actions go up to the caller as callbacks, and the
 * two Resource statuses are read only to show loading states.
 */
package app.payment3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.animation.Circle
import app.compose.*
import app.passenger.ui2.PrimaryButton
import app.payment.PaymentCheck
import app.ride.R
import app.state.Loading
import app.state.Resource
import app.ui.animation.expandFading
import app.ui.animation.expandSizing
import app.ui.animation.shrinkFading
import app.ui.animation.shrinkSizing
import app.ui.space.Space
import app.ui.theme.*
import app.util2.toLocaleDigits
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import unnamed.Shimmer

/**
 * Connects the header, summary and footer around one expanded flag. The footer's pay callback
 * closes over paymentDetail and passes its purchaseMethod to onPayClicked, so PaymentFooter itself
 * never handles a PurchaseMethod.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun PaymentDetail(
    paymentDetail: PaymentCheck.InSufficient,
    tipPayStatus: Resource<Unit>,
    changePaymentStatus: Resource<PurchaseMethod>,
    modifier: Modifier = Modifier,
    onTipClicked: () -> Unit,
    onPayClicked: (PurchaseMethod) -> Unit
) {
    Column(
        modifier
    ) {
        // remember keeps the flag across recompositions, so without it every recomposition would
        // reset the panel to collapsed. It starts false, so the summary is hidden when the panel
        // first appears.
        val isExpanded = remember { mutableStateOf(false) }

        PaymentHeader(
            isExpanded = isExpanded.value,
            onClick = { isExpanded.value = !isExpanded.value }
        )

        Column(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
        ) {
            // Expanding (targetState true) pairs expandFading with expandSizing, and collapsing
            // pairs shrinkFading with shrinkSizing. All four get the same argument, 100.
            AnimatedContent(
                targetState = isExpanded.value,
                transitionSpec = {
                    if (targetState)
                        expandFading(100) using expandSizing(100)
                    else shrinkFading(100) using shrinkSizing(100)
                }
            ) {
                // When the flag is false the lambda emits nothing, so the collapsed panel has no
                // summary height once the shrink transition ends.
                if (it) {
                    PaymentSummary(
                        paymentDetail = paymentDetail,
                        onTipClicked = onTipClicked,
                        onCollapse = { isExpanded.value = false }
                    )
                }
            }

            // The footer sits outside AnimatedContent, so the passenger's share and the pay button
            // stay visible whether or not the summary is open.
            PaymentFooter(
                paymentDetail = paymentDetail,
                onPayClicked = { onPayClicked(paymentDetail.purchaseMethod) },
                changePaymentStatus = changePaymentStatus,
                tipPayStatus = tipPayStatus
            )
        }
    }
}

@Preview
@Composable
fun PaymentDetailPreview() {
    // The preview renders PaymentTitlePreview.paymentTitle inside PassengerPreview and does not
    // call PaymentDetail directly.
    PassengerPreview {
        PaymentTitlePreview.paymentTitle()
    }
}

/**
 * The modifier parameter is applied only to PrimaryButton, not to the outer Column.
 */
@Composable
fun PaymentFooter(
    paymentDetail: PaymentCheck.InSufficient,
    modifier: Modifier = Modifier,
    onPayClicked: () -> Unit,
    changePaymentStatus: Resource<PurchaseMethod>,
    tipPayStatus: Resource<Unit>
) {
    Column(
        Modifier.background(MaterialTheme.colors.background)
    ) {
        Row(
            Modifier.contentPaddings(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                stringResource(R.string.your_payment),
                style = MaterialTheme.typography.mediumTitle
            )

            Spacer(Modifier.weight(1f))

            // While tipPayStatus is Loading a shimmer fills the amount slot, so passengerShare
            // is not shown until the tip request leaves that state.
            if (tipPayStatus is Loading)
                Shimmer(
                    width = 120.dp,
                    height = 32.dp,
                    gradientOffset = 40f,
                    shape = MaterialTheme.shapes.medium,
                    baseColor = MaterialTheme.colors.background,
                    highColor = MaterialTheme.colors.lightGray
                )
            else
                Text(
                    buildAnnotatedString {
                        // The amount is built from the tomans string and passengerShare converted
                        // with toLocaleDigits(true), with bigBoldTitle passed as a SpanStyle. By
                        // contrast, the summary rows format their amounts through stringResource
                        // arguments.
                        appendReplacedString(
                            stringResource(R.string.tomans),
                            paymentDetail.passengerShare.toLocaleDigits(true),
                            MaterialTheme.typography.bigBoldTitle.toSpanStyle()
                        )
                    },
                    color = MaterialTheme.colors.buttonBorder,
                    style = MaterialTheme.typography.inputBody
                )

        }

        // The loading flag follows changePaymentStatus alone, and tipPayStatus has no effect on
        // the button. enabled is fixed at true.
        PrimaryButton(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            loading = changePaymentStatus is Loading,
            onClick = onPayClicked,
            enabled = true
        ) {
            Text(stringResource(R.string.pay))
        }

        Space(16.dp)
    }
}

/**
 * Layers a divider, a bordered circle and a chevron inside a 48dp-high box. The chevron's rotation
 * reflects isExpanded, and a tap reports through onClick without changing any state here.
 */
@Composable
fun PaymentHeader(isExpanded: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(
        modifier
            .fillMaxWidth()
            .height(48.dp),
        Alignment.TopStart
    ) {
        // This 24dp strip covers only the lower half of the 48dp box, so the panel background
        // starts at the divider line and the top half stays uncovered.
        Spacer(
            Modifier
                .background(MaterialTheme.colors.background)
                .fillMaxWidth()
                .height(24.dp)
                .align(Alignment.BottomCenter)
        )
        // The caller's modifier is used here as well as on the Box, so anything passed in applies
        // to both.
        Divider(modifier.fillMaxWidth().align(Alignment.Center))

        // touchable comes before padding(8.dp), so the tap area is the full 48dp while the
        // bordered, clipped circle is 48 − 2×8 = 32dp across.
        Circle(
            MaterialTheme.colors.buttonBackgroundLight,
            modifier = Modifier
                .size(48.dp)
                .touchable(onClick = { onClick() })
                .padding(8.dp)
                .border(1.dp, MaterialTheme.colors.separator, MaterialTheme.shapes.fab)
                .clip(CircleShape)
                .align(Alignment.Center)
        )

        // The chevron turns to 180° when expanded and to 360° when collapsed, and 360° looks the
        // same as no rotation.
        Image(
            painterResource(R.drawable.ic_chevron_up),
            contentDescription = stringResource(R.string.payment),
            modifier = Modifier
                .rotate(animate(if (isExpanded) 180F else 360f))
                .align(Alignment.Center)
        )
    }
}

/**
 * Stacks the price row, the wallet row and either a tip row or an add-tip row, followed by a
 * divider. onCollapse is passed only to AddTipRow.
 */
@Composable
fun PaymentSummary(
    paymentDetail: PaymentCheck.InSufficient,
    modifier: Modifier = Modifier,
    onTipClicked: () -> Unit,
    onCollapse: () -> Unit
) {
    Column(
        modifier
            .fillMaxWidth()
    ) {
        AmountRow(
            label = stringResource(R.string.ride_amount),
            value = stringResource(R.string.tomans, paymentDetail.price.toLocaleDigits(true))
        )

        Space(24.dp)

        AmountRow(
            label = stringResource(R.string.wallet_amount),
            value = stringResource(R.string.tomans, paymentDetail.balance.toLocaleDigits(true))
        )

        Space(28.dp)

        // Copying tip into a local val lets the null check smart-cast it for the arithmetic
        // comparison and the formatting below.
        val tip = paymentDetail.tip
        // A null, zero or negative tip shows AddTipRow. For example, tip = 0 offers the add
        // button, while tip = 5000 shows a row with that amount.
        if (tip != null && tip > 0)
            AmountRow(
                label = stringResource(R.string.tip_to_driver),
                value = stringResource(R.string.tomans, tip.toLocaleDigits(true))
            )
        else
            AddTipRow(onTipClicked, onCollapse)
        
        Space(24.dp)

        Divider(
            Modifier.fillMaxWidth()
        )
    }
}

/**
 * The label is left-aligned and the weighted Spacer pushes the value to the row's end. Both texts
 * use h2, with the label in gray and the value in buttonBorder.
 */
@Composable
fun AmountRow(label: String, value: String) {
    Row(
        Modifier
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Text(
            text = label,
            color = MaterialTheme.colors.gray,
            style = MaterialTheme.typography.h2
        )

        Spacer(Modifier.weight(1f))

        Text(
            text = value,
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.h2
        )
    }
}

/**
 * Renders the tip label with a tappable "addition" chip. Tapping the chip both requests a tip and
 * closes the summary.
 */
@Composable
fun AddTipRow(onTipClicked: () -> Unit, onCollapse: () -> Unit) {
    Row(
        Modifier
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Text(
            text = stringResource(R.string.tip_to_driver),
            color = MaterialTheme.colors.gray,
            style = MaterialTheme.typography.h2
        )

        Spacer(Modifier.weight(1f))

        // background and clickable are applied before padding(8.dp), so the rounded background and
        // the click area both include the 8dp padding around the icon and text.
        Row(
            Modifier
                .background(
                    color = MaterialTheme.colors.buttonBackgroundLight,
                    MaterialTheme.shapes.large
                )
                .clickable {
                    // The tip callback fires first and the summary collapses after it. Calling
                    // onCollapse sets the parent's expanded flag to false, so this row leaves the
                    // screen through the shrink transition.
                    onTipClicked()
                    onCollapse()
                }
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon's content description reuses the addition string that is also shown as the
            // text beside it.
            Icon(
                painterResource(R.drawable.ic_add),
                stringResource(R.string.addition),
                tint = MaterialTheme.colors.information
            )

            Space(4.dp)

            Text(
                stringResource(R.string.addition),
                color = MaterialTheme.colors.information,
                style = MaterialTheme.typography.mediumTitle
            )
        }

    }
}
