/*
 * Renders the body of a bottom sheet that offers extra payment methods, each shown or hidden by a
 * flag on MorePaymentMethods. A header row with a back button and a centred title comes first,
 * followed by a divider and the method rows in a fixed order: the showBralaVex row, BNPL, then
 * direct debit. The composable holds no state of its own, so what it shows follows whichever
 * MorePaymentMethods the caller passes when it recomposes. A tap on a row's activate control
 * reports that row's fixed PurchaseMethod through onActivateClicked.
 */
package app.payment3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.DrawableRes
import app.di.StringResources
import app.payment.MorePaymentMethods
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.getCardTitle
import app.ui.theme.getSeparator
import taxi.tap30.passenger.domain.entity.PurchaseMethod

@Composable
fun MorePaymentBottomSheet(
    morePaymentMethods: MorePaymentMethods,
    onBackPressed: () -> Unit,
    onActivateClicked: (PurchaseMethod) -> Unit,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The Box lets the back button and the title overlap, so the button sits at the start edge
        // while the title stays centred across the full width, whatever the button's width.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            IconButton(onClick = onBackPressed, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(painter = painterResource(id = app.R.drawable.left_arrow_ios), contentDescription = null)
            }

            // The Box takes the height of its tallest child, so this 16dp vertical padding sets
            // the height of the header row.
            Text(
                text = stringResource(id = StringResources.more_payment_methods),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(vertical = 16.dp),
                style = MaterialTheme.typography.getCardTitle()
            )

        }
        Divider(color = MaterialTheme.colors.getSeparator())

        Space(24.dp)

        // When the flag changes, AnimatedVisibility animates the row in or out. The 16dp Space is
        // inside the block, so the gap goes away together with the row.
        AnimatedVisibility(morePaymentMethods.showBralaVex) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Because TaraIPG is fixed here, a tap in this row always reports that method,
                // whatever the titles or icons say.
                MorePaymentItem(
                    iconRes = DrawableRes.icon_tara,
                    titleRes = StringResources.tara_wallet_title,
                    descriptionRes = StringResources.tara_payment_more_description,
                    paymentMethod = PurchaseMethod.TaraIPG,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onActivateClicked = onActivateClicked
                )

                Space(16.dp)

            }

        }

        AnimatedVisibility(
            morePaymentMethods.showBralaVex && (morePaymentMethods.showDirectDebit || morePaymentMethods.showBNPL)
        ) {
        }
        AnimatedVisibility(morePaymentMethods.showBNPL) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                MorePaymentItem(
                    iconRes = DrawableRes.bnpl,
                    titleRes = StringResources.credit_payment,
                    descriptionRes = StringResources.more_payment_bnpl_description,
                    paymentMethod = PurchaseMethod.BNPL,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onActivateClicked = onActivateClicked
                )
                Space(16.dp)
            }
        }

        // The divider appears only when both rows show. With showBNPL true and showDirectDebit
        // false, no divider is drawn under the BNPL row.
        AnimatedVisibility(morePaymentMethods.showBNPL && morePaymentMethods.showDirectDebit) {
            Divider(color = MaterialTheme.colors.getSeparator())
        }

        AnimatedVisibility(morePaymentMethods.showDirectDebit) {

            // The direct debit row has no trailing Space of its own. The closing 24dp spacer
            // supplies the bottom margin.
            MorePaymentItem(
                iconRes = DrawableRes.ic_direct_debit,
                titleRes = StringResources.direct_pay,
                descriptionRes = StringResources.direct_debit_description,
                paymentMethod = PurchaseMethod.DirectDebit,
                modifier = Modifier.padding(horizontal = 16.dp),
                onActivateClicked = onActivateClicked
            )

        }


        // This spacer always shows, even when every flag is false. The sheet then holds only the
        // header, the divider and 24dp plus 24dp of spacing, 48dp in all.
        Space(24.dp)


    }

}

@Composable
fun MorePaymentBottomSheetPreview() {

    PassengerPreview {

    }

}
