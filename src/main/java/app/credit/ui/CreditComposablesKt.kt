/*
 * Draws the credit part of a top bar: a fixed-height, elevated card with the profile picture
 * button at the start and a clickable credit balance with a plus icon at the end. ShowCredit reads
 * the Stabler's current value and either shows the balance with its currency label or falls back
 * to the CreditShimmer placeholder. Clicks are not handled here but passed out through the two
 * callbacks.
 */
package app.credit.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.effects.Shimmer
import app.pack.backgroundSecondary
import app.pack.black200
import app.plate.model.CreditLoadState
import app.resources3.DrawableRes
import app.update.Stabler
import app.resources3.StringResources
import app.ui.space.Space

/**
 * Fixed 72 by 24 dp placeholder, so the credit slot keeps a size while no balance is shown; its
 * colors come from the theme's secondary background and surface.
 */
@Composable
fun CreditShimmer(
    modifier: Modifier = Modifier,
) {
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

@Composable
fun OrderListTopBar(
    credit: Stabler<CreditLoadState>,
    profilePicture: @Composable (modifier: Modifier) -> Unit,
    onIncreaseCreditClicked: () -> Unit,
    onProfilePictureClicked: () -> Unit,
    modifier: Modifier = Modifier,
) = Card(
    modifier = modifier
        .fillMaxWidth()
        .height(56.dp),
    shape = RectangleShape,
    backgroundColor = MaterialTheme.colors.background,
    elevation = 2.dp
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The caller's picture gets a 32 dp size modifier, so any image it draws fits inside the
        // icon button.
        IconButton(onClick = onProfilePictureClicked) {
            profilePicture(Modifier.size(32.dp))
        }

        // This weighted spacer takes all leftover width, which pushes the credit row to the end
        // even though the row uses Arrangement.Start.
        Spacer(Modifier.weight(1f))
        // Modifier order matters: padding insets the area first, then clip limits the click ripple
        // to the medium shape, and only the clipped region reacts to taps.
        Row(
            modifier = Modifier
                .padding(8.dp)
                .clip(MaterialTheme.shapes.medium)
                .clickable(onClick = onIncreaseCreditClicked),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            ShowCredit(
                credit
            )
            Space(4.dp)
            Icon(
                painterResource(DrawableRes.ic_plus_pack),
                contentDescription = stringResource(StringResources.increase_credit),
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.primary
            )
        }

    }

}

@Composable
fun ShowCredit(
    credit: Stabler<CreditLoadState>, modifier: Modifier = Modifier
) {
    // Binding the value once lets the smart cast to LoadedCreditAndCurrency give access to
    // state.credit.
    when (val state = credit.value) {
        is CreditLoadState.LoadedCreditAndCurrency -> Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The balance is printed exactly as held in the state, with no formatting here.
            Text(
                state.credit.balance,
                color = MaterialTheme.colors.black200,
                style = MaterialTheme.typography.h1
            )
            Space(4.dp)
            Text(
                stringResource(StringResources.toman_pack),
                color = MaterialTheme.colors.black200,
                style = MaterialTheme.typography.subtitle2
            )
        }

        // A failure shows the same shimmer as loading, so on screen it looks like loading that
        // never finishes.
        CreditLoadState.Failed -> CreditShimmer(modifier)
        // Any state not matched above reaches the empty else branch and draws nothing.
        CreditLoadState.Loading -> CreditShimmer(modifier)
        else -> {}
    }
}
