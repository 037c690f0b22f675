/*
 * Shows a stateless card that invites the user to activate direct debit: a title, a description
 * and a pill-shaped button stacked on the left, with an illustration pinned to the bottom right.
 * The button is the only interaction and calls onActivateDirectDebit directly, so any activation
 * or navigation is up to the caller. The caller's modifier is applied first, then the card fills
 * the width and its height is fixed at 140.dp, which bounds the space the column below spreads its
 * content across.
 */
package directdebit.credit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.res2.DrawableRes
import app.resources.R
import app.resources4.StringResources
import app.ui.space.Space
import app.ui.theme.PassengerPreview
import app.ui.theme.backgroundSecondary
import app.ui.theme.buttonTextPrimary
import app.ui.theme.information
import app.ui.theme.tapsiShapes

@Composable
fun UnregisteredDirectDebitCard(modifier: Modifier = Modifier, onActivateDirectDebit: () -> Unit) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(140.dp),
        shape = tapsiShapes.medium,
        backgroundColor = MaterialTheme.colors.backgroundSecondary,
        contentColor = MaterialTheme.colors.onBackground
    ) {
        // Padding is set only on the start and top, so the illustration can reach the card's end
        // and bottom edges. SpaceBetween pushes the text column and the image to opposite ends of
        // the row.
        Row(
            modifier = Modifier
                .padding(
                    start = 18.dp,
                    top = 8.dp
                )
                .fillMaxHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The column fills the row's height and aligns to the top, overriding the row's
            // vertical centering. Its SpaceBetween then spreads title, description and button over
            // that full height, less the 8.dp bottom padding, which keeps the button near the
            // bottom of the card.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.Top)
                    .padding(bottom = 8.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp, start = 0.dp),
                    style = MaterialTheme.typography.h4,
                    text = stringResource(id = StringResources.direct_debit_contract_title)
                )
                Text(
                    modifier = Modifier.padding(top = 5.dp, bottom = 5.dp, start = 0.dp),
                    style = MaterialTheme.typography.subtitle1,
                    text = stringResource(id = StringResources.direct_debit_contract_description)
                )

                // The colors override gives this outlined button a filled background and a
                // matching text color, and CircleShape rounds both ends fully.
                OutlinedButton(
                    onClick = onActivateDirectDebit,
                    shape = CircleShape,
                    colors = ButtonDefaults.outlinedButtonColors(
                        contentColor = MaterialTheme.colors.buttonTextPrimary,
                        backgroundColor = MaterialTheme.colors.information
                    )
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            maxLines = 1,
                            text = stringResource(id = R.string.activate_direct_debit),
                            style = MaterialTheme.typography.button
                        )
                        Space(space = 8.dp)
                        // The arrow is decorative, so contentDescription is null and accessibility
                        // services announce only the button text; its tint uses the same color as
                        // that text.
                        Icon(
                            modifier = Modifier
                                .size(24.dp),
                            painter = painterResource(id = DrawableRes.ic_arrow_left),
                            tint = MaterialTheme.colors.buttonTextPrimary,
                            contentDescription = null
                        )
                    }

                }
            }
            // Bottom alignment with no bottom padding on the row places the illustration against
            // the card's lower edge, and it has no content description because it carries no
            // information.
            Image(
                modifier = Modifier.align(Alignment.Bottom),
                painter = painterResource(id = DrawableRes.img_credit_activate_direct_debit),
                contentDescription = null,
            )
        }
    }
}

@Preview
@Composable
fun UnregisteredDirectDebitCardPreview() {
    // The no-op callback renders the card without wiring the button to anything.
    PassengerPreview {
        UnregisteredDirectDebitCard(onActivateDirectDebit = {})
    }

}
