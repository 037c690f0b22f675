/*
 * Renders one offer row for a payment method that can be activated: an icon on the left and,
 * beside it, a column with a bold title, an "activate" pill and a description. The composable
 * holds no state; tapping the pill passes the row's own PurchaseMethod back through
 * onActivateClicked, so the caller decides what activation does. The preview shows the
 * direct-debit variant inside the app's preview theme.
 */
package app.payment3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.DrawableResources
import app.di.StringResources
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.boldTitle
import app.ui.theme.getButtonBackgroundLight
import app.ui.theme.getInformation
import taxi.tap30.passenger.domain.entity.PurchaseMethod

@Composable
internal fun MorePaymentItem(
    @DrawableRes
    iconRes: Int,
    @StringRes
    titleRes: Int,
    @StringRes
    descriptionRes: Int,
    paymentMethod: PurchaseMethod,
    modifier: Modifier = Modifier,
    onActivateClicked: (PurchaseMethod) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The 4dp top padding drops the 24dp icon down to line up with the title, because the
        // outer Row aligns its children to the top. The null contentDescription marks the icon as
        // decorative.
        Image(
            modifier = Modifier
                .padding(top = 4.dp)
                .size(24.dp),
            painter = painterResource(iconRes),
            contentDescription = null,
        )
        Space(20.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the title all the width the pill leaves free. A long title then
                // wraps instead of pushing the pill off the row's end.
                Text(
                    modifier = Modifier.weight(weight = 1f),
                    text = stringResource(titleRes),
                    style = MaterialTheme.typography.boldTitle,
                )
                // Modifier order matters here. The background is drawn in the large shape, and
                // clip comes before clickable so the ripple stays inside the rounded shape.
                // Padding comes after clickable, so the 12dp by 4dp inset is part of the tappable
                // area.
                Text(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colors.getButtonBackgroundLight(),
                            shape = MaterialTheme.shapes.large,
                        )
                        .clip(MaterialTheme.shapes.large)
                        .clickable { onActivateClicked(paymentMethod) }
                        .padding(
                            horizontal = 12.dp,
                            vertical = 4.dp,
                        ),
                    text = stringResource(StringResources.activate),
                    color = MaterialTheme.colors.getInformation(),
                )
            }
            Space(20.dp)
            Text(
                text = stringResource(descriptionRes),
            )
        }
    }
}

@PreviewLightLarge
@Composable
fun MorePaymentItemPreview() {
    PassengerPreview {
        MorePaymentItem(
            iconRes = app.di.DrawableRes.ic_direct_debit,
            titleRes = StringResources.direct_pay,
            descriptionRes = StringResources.direct_debit_description,
            paymentMethod = PurchaseMethod.DirectDebit,
            onActivateClicked = remember {
                { }
            },
        )
    }
}
