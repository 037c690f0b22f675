/*
 * Draws one settings row with an icon, a title and a toggle pushed to the far end. The row keeps
 * no state of its own: the caller passes checked and gets each change through onToggled.
 */
package app.payer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.animation.Switch
import app.ui.space.Space
import app.ui.theme.buttonBorder

/**
 * The modifier is applied only to the outer Row, not to the icon, text or toggle.
 */
@Composable
fun RequestOption(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    checked: Boolean,
    onToggled: (Boolean) -> Unit,
    isPayerSwitch: Boolean = false,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription means accessibility services skip the icon, so the title alone
        // names the option.
        Image(painterResource(id = iconRes), contentDescription = null)
        Space(16.dp)
        Text(
            stringResource(id = titleRes),
            style = MaterialTheme.typography.h1,
            color = MaterialTheme.colors.buttonBorder,
        )
        // The weighted spacer takes all leftover width, which places the toggle at the row's end
        // edge whatever the title's length.
        Spacer(modifier = Modifier.weight(1f))
        // With isPayerSwitch, a PayerSwitch replaces the toggle and checked is passed as
        // checked. enabled only reaches PayerSwitch; the plain Switch ignores it.
        if (!isPayerSwitch) {
            // The 44dp by 28dp track sits inside a 44dp by 32dp box, which leaves 4dp of extra
            // height around it, and the thumb is 14dp.
            Switch(
                checked = checked,
                modifier = Modifier
                    .width(44.dp)
                    .height(32.dp),
                trackModifier = Modifier.size(44.dp, 28.dp),
                thumbSize = 14.dp,
                shape = MaterialTheme.shapes.large,
                onToggle = onToggled,
            )
        } else {
            // enabled is used only here.
            PayerSwitch(checked = checked, enabled = enabled, onToggle = onToggled)
        }
    }
}
