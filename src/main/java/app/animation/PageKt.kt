/*
 * Lays out caller-supplied content in a vertical column anchored at the top start, padded by
 * contentPadding, which defaults to 16 dp on the sides and bottom and none on top.
 */
package app.animation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Page(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues? = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
    content: @Composable () -> Unit,
) {
    // A null contentPadding falls back to zero padding, so callers can pass null to remove the
    // default padding.
    Column(
        modifier = modifier
            .padding(contentPadding ?: PaddingValues(0.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}
