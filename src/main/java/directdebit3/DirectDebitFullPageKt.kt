/*
 * Full-page direct debit screen: DirectDebitFullPage passes its callbacks and modifier straight to
 * DirectDebitFullPageContent, which stacks an image, a title, a centred description, a tappable
 * text-and-chevron row that calls onSubmit, and a full-width primary button that calls onCancel.
 * Two equally weighted spacers share the column's leftover height, keeping the image near the top
 * and the button at the bottom. The preview draws the page inside PassengerTheme with no-op
 * callbacks.
 */
package directdebit3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.GifImage
import app.passenger.ui2.PrimaryButton
import app.resources4.R
import app.ui.space.Space
import app.ui.theme.PassengerTheme
import app.ui.theme.body1Colored
import app.ui.theme.bodyActionable
import app.ui.theme.contentPaddings
import app.ui.theme.jumboTitle

@Composable
public fun DirectDebitFullPage(
    modifier: Modifier = Modifier,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
) {
    DirectDebitFullPageContent(
        onSubmit = onSubmit,
        onCancel = onCancel,
        modifier = modifier,
    )
}

@Preview(showBackground = true)
@Composable
public fun DirectDebitFullPagePagePreview() {
    PassengerTheme {
        DirectDebitFullPage(
            onSubmit = {},
            onCancel = {},
        )
    }
}

@Composable
public fun DirectDebitFullPageContent(
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = Modifier.contentPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Space(32.dp)

        GifImage(
            resId = R.drawable.bg_dd_announcement,
            contentDescription = null,
            modifier = Modifier
                .height(224.dp)
                .fillMaxWidth()
        )

        // This weight(1f) spacer and the one below split the column's free height evenly. The text
        // block therefore sits midway between the image and the button. Weight only has room to
        // act when the column gets a bounded height from its parent.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            stringResource(R.string.direct_debit_fullPage_title),
            style = MaterialTheme.typography.jumboTitle
        )

        Spacer(modifier = Modifier.size(16.dp))

        Text(
            stringResource(R.string.direct_debit_fullPage_description),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1Colored
        )

        Spacer(modifier = Modifier.size(24.dp))

        // The clip comes before clickable, so the touch ripple stays inside the theme's small
        // shape. Alignment.End overrides the column's centre alignment for this row only.
        Row(
            modifier = Modifier
                .clip(shape = MaterialTheme.shapes.small)
                .clickable(onClick = onSubmit)
                .align(alignment = Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.direct_debit_fullPage_button),
                style = MaterialTheme.typography.bodyActionable,
            )

            Space(6.dp)

            Image(
                painter = painterResource(id = R.drawable.ic_chevron_start),
                contentDescription = null,
            )
        }


        Spacer(modifier = Modifier.weight(1f))

        // fillMaxWidth is chained onto the caller's modifier, so any size or padding the caller
        // passed applies to this button and not to the column.
        PrimaryButton(
            onClick = onCancel,
            modifier = modifier.fillMaxWidth()
        ) {
            Text(text = "Cancel")
        }
    }
}
