/*
 * Draws a full-width card for one in-ride credit payment option. The card holds an icon that
 * switches between checked and ring drawables, a column with a title and a subtitle, and a slot
 * from the caller that is pushed to the far end. The caller owns the selection state. The card
 * only reports taps through onItemSelected, and it shows whatever selected and enabled values are
 * passed back in. A preview renders one selected, enabled sample.
 */
package directdebit.credit

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources4.R
import app.compose.animate
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.boldTitle
import app.ui.theme.mediumTitle
import app.ui.theme.subTitle
import app.ui.theme.textDisabledLighter

@Composable
fun InRideCreditPaymentMethod(
    selected: Boolean,
    onItemSelected: (Boolean) -> Unit,
    enabled: Boolean,
    title: String,
    subtitle: String,
    buttonArea: @Composable () -> Unit,
) {
    Card(
        modifier =
        Modifier
            .fillMaxWidth()
            .clickable {
                // A tap only ever reports true, so the card can't deselect itself. When disabled,
                // the tap is consumed without any callback.
                if (enabled) {
                    onItemSelected(true)
                }
            },
        shape = MaterialTheme.shapes.medium,
        elevation = 0.dp,
    ) {
        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .padding(horizontal = 20.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter =
                painterResource(
                    if (selected) {
                        R.drawable.ic_checked
                    } else {
                        R.drawable.ic_ring
                    }
                ),
                contentDescription = null,
            )
            Space(8.dp)
            // The disabled check comes first, so it wins over selection. For example,
            // enabled=false and selected=true gives textDisabledLighter, not secondary.
            val textColor =
                when {
                    !enabled -> MaterialTheme.colors.textDisabledLighter
                    selected -> MaterialTheme.colors.secondary
                    else -> MaterialTheme.colors.subTitle
                }
            // Only the title style uses this derived color. The subtitle keeps its typography
            // color and does not change with enabled or selected.
            val textColorAnimated = textColor.animate()
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = title,
                    style =
                    if (selected) {
                        // The font weight depends only on selected, so a disabled, selected item
                        // still uses boldTitle in the disabled color.
                        MaterialTheme.typography.boldTitle.copy(color = textColorAnimated)
                    } else {
                        MaterialTheme.typography.mediumTitle.copy(color = textColorAnimated)
                    },
                )
                Space(4.dp)
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.subtitle2,
                )
            }
            // The weighted spacer takes up the leftover row width, which pushes buttonArea to the
            // trailing edge. Modifier.weight is available here because this runs inside Row's
            // scope.
            Spacer(modifier = Modifier.weight(1f))
            Space(8.dp)
            buttonArea()
        }
    }
}

@Preview
@Composable
fun InRideCreditPaymentMethodPreview() {
    // The preview passes an empty buttonArea, so the trailing slot draws nothing.
    PassengerPreview(
        lambda3@{
            Column {
                InRideCreditPaymentMethod(
                    selected = true,
                    onItemSelected = { },
                    enabled = true,
                    title = "$16.35 (7%)",
                    subtitle = "Balance after this ride is $5.65.\nYou can top up when your balance is below $5.00",
                    buttonArea = { },
                )
            }
        },
    )
}
