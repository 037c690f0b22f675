/*
 * Draws one full-width row holding a Material switch and its label, for toggling a boolean
 * setting.
 */
package app.colorpicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A labelled on/off property of the component catalogue's setting panel. */
@Composable
fun SwitchProperty(label: String, onCheckedChange: (Boolean) -> Unit, checked: Boolean) {
    // Adds 12 dp of padding on every side. Items start at the row's start edge and are centred
    // vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Stateless: the switch shows the caller's checked value and only reports taps. The caller
        // must store the new value and recompose, or the switch will not move.
        Switch(checked = checked, onCheckedChange = onCheckedChange)
        // Weight 1 lets the label take all the width left after the switch, with its text aligned
        // to the end edge.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.body1
        )
    }
}
