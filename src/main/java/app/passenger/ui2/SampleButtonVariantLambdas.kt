/*
 * Previews SelectableButton in both its selected and unselected states inside PassengerPreview,
 * with an 8 dp Space between them so the two states can be compared.
 */
package app.passenger.ui2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.space.Space
import app.ui.theme.PassengerPreview

@Preview
@Composable
fun SampleButtonVariant() = PassengerPreview {
    SelectableButton(selected = true, onClick = {}) { Text("Sample") }
    Space(8.dp)

    SelectableButton(selected = false, onClick = {}) { Text("Sample") }
}
