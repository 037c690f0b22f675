/*
 * Previews SelectableBorderChangeButton selected and SelectableButton unselected inside
 * PassengerPreview, separated by an 8 dp Space, so the two selectable styles can be compared.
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
fun SampleButton() = PassengerPreview {
    SelectableBorderChangeButton(selected = true, onClick = {}) { Text("Sample") }
    Space(8.dp)

    SelectableButton(selected = false, onClick = {}) { Text("Sample") }
}
