/*
 * Draws one single-line address row: an icon, then the address text, which takes up the width left
 * over and is cut off with an ellipsis when too long. The label resource is never shown as text.
 * It only serves as the icon's content description, so screen readers announce what kind of
 * address follows. The row has 16dp padding on both sides, and the two spacers put fixed gaps
 * after the icon and after the text.
 */
package app.payer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.space.Space

@Composable
fun Address(
    @DrawableRes iconRes: Int,
    @StringRes labelRes: Int,
    address: String,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(labelRes),
            modifier = Modifier.size(24.dp)
        )
        Space(4.dp)
        // weight(1f) gives the text all the width left after the padding, the icon and both
        // spacers, so a long address is truncated instead of pushing the trailing gap out of the
        // row.
        Text(
            text = address,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Keeps a 12dp gap at the end of the row even when the text is truncated.
        Space(12.dp)
    }
}
