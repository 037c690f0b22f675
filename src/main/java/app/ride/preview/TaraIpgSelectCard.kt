/*
 * Builds a card for picking a Tara account, with the whole content row acting as the click target.
 * The enabled flag controls both the title colour and what is passed to touchable. SelectCard
 * receives the content row, the outer modifier and the selected flag, and the trailing lambda
 * supplies the label. The preview shows the card with no option chosen.
 */
package app.ride.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.animation.SelectCard
import app.compose.touchable
import app.di.DrawableRes
import app.di.StringResources
import app.ui.theme.PassengerPreview
import app.ui.theme.getInputBody
import app.ui.theme.getOnBackgroundSecondaryDark
import app.ui.theme.getTitle2
import tara.model.WalletOption

/**
 * Renders labelTitle above a row holding the chosen account title and a drop-down arrow. A null
 * walletOption shows an empty title.
 */
@Composable
fun TaraIpgSelectCard(
    walletOption: WalletOption?,
    labelTitle: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    SelectCard(
        content = {
            Row(
                modifier = Modifier
                    .touchable(
                        enabled = enabled,
                        onClick = onClick,
                    )
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Color.Unspecified lets the text take its colour from the style and surrounding
                // content, so only a disabled card sets a colour here, the theme's secondary dark.
                Text(
                    text = walletOption?.title.orEmpty(),
                    color = if (enabled) Color.Unspecified else getOnBackgroundSecondaryDark(MaterialTheme.colors),
                    style = getInputBody(MaterialTheme.typography),
                )
                // The weighted spacer takes all leftover width in the row, so the arrow sits at
                // the far end whatever the title's length.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(DrawableRes.ic_arrow_down),
                    contentDescription = stringResource(StringResources.select_tara_account),
                    tint = getTitle2(MaterialTheme.colors),
                )
            }
        },
        modifier = modifier,
        selected = selected,
    ) {
        // This trailing lambda fills SelectCard's last parameter. Because color is the first
        // parameter of TextStyle.copy, passing Color.Unspecified clears subtitle2's colour so the
        // label inherits it.
        Text(
            text = labelTitle,
            style = MaterialTheme.typography.subtitle2.copy(
                Color.Unspecified
            ),
        )
    }
}

@Composable
fun TaraIpgSelectCardPreview() {
    PassengerPreview {
        // The preview passes values that equal the defaults for modifier, enabled and selected,
        // along with a placeholder label.
        TaraIpgSelectCard(
            walletOption = null,
            modifier = Modifier,
            onClick = { },
            enabled = true,
            selected = false,
            labelTitle = "asd"
        )
    }
}
