/*
 * Shows SwitchProperty checked, inside PassengerThemePreview, for design-time preview, with a
 * no-op change callback.
 */
package app.colorpicker

import app.ui.theme.PassengerThemePreview
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun SwitchPreview() {
    PassengerThemePreview {
        SwitchProperty(
            label = "Switch",
            onCheckedChange = {},
            checked = true
        )
    }
}
