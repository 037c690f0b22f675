/*
 * Shows the price of a peyk request according to the state of its price lookup. While the lookup
 * is idle, loading or failed, a shimmer placeholder is drawn. Once it succeeds, the passenger
 * share is shown in bold, and if the price has a discount the total price is added beneath it,
 * struck through.
 */
package app.payer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.delivery.contact.PriceShimmer
import app.state.Loading
import app.state.Fail
import app.state.IdleState
import app.state.Success
import app.ui.space.Space
import app.ui.theme.buttonBorder
import app.ui.theme.mediumTitle
import app.ui.theme.subTitle2
import app.ui.theme.subtitle4
import androidx.compose.material.Text
import taxi.tap30.passenger.datastore.TorvaVexServicePrice

@Composable
fun RequestPrice(peykRequest: PeykRequestData, modifier: Modifier = Modifier) {
    val priceShare = peykRequest.priceShare
    // Failed, loading and idle price states all fall back to the shimmer placeholder, so a failed
    // request looks the same as one still waiting.
    if (priceShare is Fail<*> || priceShare == Loading || priceShare == IdleState) {
        PriceShimmer(modifier)
    } else {
        // The else branch covers every state except the three above, so this check is still
        // needed. A state that is none of the four renders nothing at all.
        if (priceShare is Success<*>) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The is-check only proves Success<*>, so the TorvaVexServicePrice type argument
                // in this cast is not checked at runtime.
                val passengerShare =
                    (peykRequest.priceShare as Success<TorvaVexServicePrice>).data.passengerShare
                // Bold 18sp in the buttonBorder colour makes the passenger share the main figure.
                Text(
                    text = BuildAnnotatedString(
                        passengerShare,
                        MaterialTheme.colors.buttonBorder,
                        18.sp,
                        FontWeight.Bold
                    ),
                    color = MaterialTheme.colors.buttonBorder,
                    style = MaterialTheme.typography.mediumTitle
                )
                // For example, a discount of 0 shows only the passenger share. Any discount of 1
                // or more adds the totalPrice line in normal weight at 12sp and in the subTitle2
                // colour, with a line through it.
                if (peykRequest.priceShare.data.discount > 0L) {
                    Space(4.dp)
                    Text(
                        text = BuildAnnotatedString(
                            peykRequest.priceShare.data.totalPrice,
                            MaterialTheme.colors.subTitle2,
                            12.sp,
                            FontWeight.Normal
                        ),
                        style = MaterialTheme.typography.subtitle4.copy(textDecoration = TextDecoration.LineThrough)
                    )
                }
            }
        }
    }
}
