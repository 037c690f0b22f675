/*
 * Draws one tappable picker row: a fixed 24dp icon followed by the item's centered title, filling
 * the remaining width. The caller owns selection state and passes it in as selected. A tap reports
 * only the item's index back through onClick.
 */
package app.entrance

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.animate
import app.resources7.DrawableResources

@Composable
fun PickerItem(
    data: EntranceBottomSheetItem,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (Int) -> Unit,
) {
    Row(
        modifier = modifier
            .clickable {
                // Only the index travels back, so the caller must match it against its own list of
                // items.
                onClick(data.index)
            }
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(DrawableResources.ic_entrance),
            contentDescription = "",
            modifier = Modifier.size(24.dp, 24.dp)
        )
        Text(
            text = data.title,
            modifier = Modifier
                .fillMaxWidth(),
            fontSize = animate(if (selected) 16 else 14).sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button
        )
    }
}
